/*
 * Receives the parsed account info through getData; start, finish and error callbacks are
 * inherited from BaseListener.
 */
package com.dorrotix.main.presenter.cloud.accountInfo;

import com.dorrotix.main.model.cloud.CloudAccountInfoModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CloudAccountInfoListener extends BaseListener {
	public void getData(CloudAccountInfoModel cloudAccountInfoModel);
}

/*
 * Receives the parsed bind result through getData; start, finish and error callbacks are inherited
 * from BaseListener.
 */
package com.dorrotix.main.presenter.cloud.accountBind;

import com.dorrotix.main.model.cloud.CloudAccountBindModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CloudAccountBindListener extends BaseListener {
	public void getData(CloudAccountBindModel cloudAccountBindModel);
}

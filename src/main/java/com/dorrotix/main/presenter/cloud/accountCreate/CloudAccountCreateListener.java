/*
 * Receives the parsed create result through getData; start, finish and error callbacks are
 * inherited from BaseListener.
 */
package com.dorrotix.main.presenter.cloud.accountCreate;

import com.dorrotix.main.model.cloud.CloudAccountCreateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CloudAccountCreateListener extends BaseListener {
	public void getData(CloudAccountCreateModel cloudAccountCreateModel);
}

/*
 * Receives the parsed pay order result through getData; start, finish and error callbacks are
 * inherited from BaseListener.
 */
package com.dorrotix.main.presenter.cloud.accountPayOrderCreate;

import com.dorrotix.main.model.cloud.CloudAccountPayOrderCreateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CloudAccountPayOrderCreateListener extends BaseListener {
	public void getData(CloudAccountPayOrderCreateModel cloudAccountPayOrderCreateModel);
}

/*
 * Receives the parsed select result through getData; start, finish and error callbacks are
 * inherited from BaseListener.
 */
package com.dorrotix.main.presenter.cloud.accountSelect;

import com.dorrotix.main.model.cloud.CloudAccountSelectModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CloudAccountSelectListener extends BaseListener {
	public void getData(CloudAccountSelectModel cloudAccountSelectModel);
}

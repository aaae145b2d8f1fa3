/*
 * Callback contract for rebate creation, adding getData to the base listener callbacks.
 */
package com.dorrotix.main.presenter.rebate.create;

import com.dorrotix.main.model.rebate.ShareRebateCreateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ShareRebateCreateListener extends BaseListener{
	void getData(ShareRebateCreateModel data);
}

/*
 * Callback contract for the customer page request, where getData receives the parsed page model on
 * success.
 */
package com.dorrotix.main.presenter.rebate.customerpage;

import com.dorrotix.main.model.rebate.ShareRebateCustomerPageModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ShareRebateCustomerPageListener extends BaseListener{
	void getData(ShareRebateCustomerPageModel data);
}

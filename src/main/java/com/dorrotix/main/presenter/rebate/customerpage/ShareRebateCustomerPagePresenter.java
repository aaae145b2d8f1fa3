/*
 * Entry point the caller uses to request the customer page with a parameter map.
 */
package com.dorrotix.main.presenter.rebate.customerpage;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface ShareRebateCustomerPagePresenter extends BasePresenter {
	void shareRebateCustomerPage(Map<String, Object> map);
}

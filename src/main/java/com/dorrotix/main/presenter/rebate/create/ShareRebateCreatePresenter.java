/*
 * Entry point the caller uses to create a rebate from a parameter map.
 */
package com.dorrotix.main.presenter.rebate.create;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface ShareRebateCreatePresenter extends BasePresenter {
	void shareRebateCreate(Map<String, Object> map);
}

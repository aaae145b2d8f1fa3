/*
 * Entry point for a pay order create request whose parameters come in a string-keyed map.
 */
package com.dorrotix.main.presenter.cloud.accountPayOrderCreate;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface CloudAccountPayOrderCreatePresenter extends BasePresenter {
	public void cloudAccountPayOrderCreate(Map<String, Object> map);
}

/*
 * Entry point for an account select request whose parameters come in a string-keyed map.
 */
package com.dorrotix.main.presenter.cloud.accountSelect;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface CloudAccountSelectPresenter extends BasePresenter {
	public void cloudAccountSelect(Map<String, Object> map);
}

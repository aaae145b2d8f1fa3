/*
 * Entry point for an account create request whose parameters come in a string-keyed map.
 */
package com.dorrotix.main.presenter.cloud.accountCreate;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface CloudAccountCreatePresenter extends BasePresenter {
	public void cloudAccountCreate(Map<String, Object> map);
}

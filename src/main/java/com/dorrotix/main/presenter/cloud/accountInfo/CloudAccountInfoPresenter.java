/*
 * Entry point for an account info request whose parameters come in a string-keyed map.
 */
package com.dorrotix.main.presenter.cloud.accountInfo;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface CloudAccountInfoPresenter extends BasePresenter {
	public void cloudAccountInfo(Map<String, Object> map);
}

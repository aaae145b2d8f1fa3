/*
 * Entry point for a bind request whose parameters come in a string-keyed map.
 */
package com.dorrotix.main.presenter.cloud.accountBind;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface CloudAccountBindPresenter extends BasePresenter {
	public void cloudAccountBind(Map<String, Object> map);
}

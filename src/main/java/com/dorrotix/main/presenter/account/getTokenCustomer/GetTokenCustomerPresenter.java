/*
 * Contract for the customer token request; the map is passed as is to the store API's
 * getTokenCustomer.
 */
package com.dorrotix.main.presenter.account.getTokenCustomer;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

//获取token
public interface GetTokenCustomerPresenter extends BasePresenter{
	void getTokenCustomer(Map<String, Object> map);
}

/*
 * Starts a customer login using a parameter map supplied by the caller.
 */
package com.dorrotix.main.presenter.account.customer.customerLogin;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface CustomerLoginPresenter extends BasePresenter {
    void customerLogin(Map<String, Object> param);
}

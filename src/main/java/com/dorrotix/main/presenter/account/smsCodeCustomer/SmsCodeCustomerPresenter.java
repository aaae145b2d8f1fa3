/*
 * Contract for requesting an SMS code for a named service with a parameter map.
 */
package com.dorrotix.main.presenter.account.smsCodeCustomer;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface SmsCodeCustomerPresenter extends BasePresenter {
    void smsCodeCustomer(String serviceName, Map<String, Object> map);
}

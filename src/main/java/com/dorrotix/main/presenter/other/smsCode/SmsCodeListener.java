/*
 * Callbacks for the app-service SMS code request, adding the customer model delivery to the base
 * hooks.
 */
package com.dorrotix.main.presenter.other.smsCode;

import com.dorrotix.main.model.account.SmsCodeCustomerModel;
import com.dorrotix.main.presenter.BaseListener;

public interface SmsCodeListener extends BaseListener {

    void getData(SmsCodeCustomerModel smsCodeCustomerModel);
}

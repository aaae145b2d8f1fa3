package com.dorrotix.main.presenter.account.smsCodeCustomer;

import com.dorrotix.main.model.account.SmsCodeCustomerModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * Callback for the customer SMS code request; getData receives the model after onRequestFinish.
 */
public interface SmsCodeCustomerListener extends BaseListener {
    void getData(SmsCodeCustomerModel smsCodeModel);
}

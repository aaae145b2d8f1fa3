/*
 * Receives the SMS code model on success, alongside the start, finish and error callbacks.
 */
package com.dorrotix.main.presenter.account.smsCodeYst;

import com.dorrotix.main.model.account.SmsCodeYSTModel;
import com.dorrotix.main.presenter.BaseListener;

public interface SmsCodeYSTListener extends BaseListener {
    void getData(SmsCodeYSTModel smsCodeYSTModel);
}

/*
 * Callback contract for the SMS code call: getData gets the SmsCodeYSTModel, and the other
 * callbacks come from BaseListener.
 */
package com.dorrotix.main.presenter.store.smsCodeYst;

import com.dorrotix.main.model.account.SmsCodeYSTModel;
import com.dorrotix.main.presenter.BaseListener;

public interface SmsCodeYSTListener extends BaseListener {
    void getData(SmsCodeYSTModel smsCodeYSTModel);
}

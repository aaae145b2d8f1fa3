/*
 * Contract for requesting an SMS code from a single parameter map.
 */
package com.dorrotix.main.presenter.account.smsCodeYst;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface SmsCodeYSTPresenter extends BasePresenter {
    void getSmsCodeYST(Map<String, Object> map);
}

/*
 * Entry point a view uses to request an SMS code with a parameter map.
 */
package com.dorrotix.main.presenter.store.smsCodeYst;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface SmsCodeYSTPresenter extends BasePresenter {
    void getSmsCodeYST(Map<String,Object> params);
}

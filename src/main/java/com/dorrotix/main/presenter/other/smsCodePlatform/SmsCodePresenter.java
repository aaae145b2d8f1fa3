/*
 * Contract for requesting an SMS code from the platform service, keyed by loop type and
 * parameters.
 */
package com.dorrotix.main.presenter.other.smsCodePlatform;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface SmsCodePresenter extends BasePresenter {

    void getSmsCode(String loopType, Map<String, Object> params);

}

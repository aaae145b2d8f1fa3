/*
 * Callbacks for the platform SMS code request, delivering SmsCodeModel on top of the base hooks.
 */
package com.dorrotix.main.presenter.other.smsCodePlatform;

import com.dorrotix.main.model.other.SmsCodeModel;
import com.dorrotix.main.presenter.BaseListener;

public interface SmsCodeListener extends BaseListener {

    void getData(SmsCodeModel smsCodeModel);
}

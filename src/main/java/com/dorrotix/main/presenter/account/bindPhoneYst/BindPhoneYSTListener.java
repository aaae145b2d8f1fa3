/*
 * Callback for a phone-binding request; getData receives the parsed BindPhoneYSTModel.
 */
package com.dorrotix.main.presenter.account.bindPhoneYst;

import com.dorrotix.main.model.account.BindPhoneYSTModel;
import com.dorrotix.main.presenter.BaseListener;

public interface BindPhoneYSTListener extends BaseListener{
    void getData(BindPhoneYSTModel bindPhoneYSTModel);
}

/*
 * Callback contract for the bind-phone call: getData receives the parsed model, and the remaining
 * callbacks come from BaseListener.
 */
package com.dorrotix.main.presenter.store.bindPhoneYst;

import com.dorrotix.main.model.account.BindPhoneYSTModel;
import com.dorrotix.main.presenter.BaseListener;

public interface BindPhoneYSTListener extends BaseListener {
    void getData(BindPhoneYSTModel bindPhoneYSTModel);
}

/*
 * Receives the CustomerResetPwdModel on the main thread, right after onRequestFinish, once the
 * reset response arrives.
 */
package com.dorrotix.main.presenter.account.customer.customerResetPwd;

import com.dorrotix.main.model.account.CustomerResetPwdModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ResetLoginPwdListener extends BaseListener {

    void getData(CustomerResetPwdModel customerResetPwdModel);



}

/*
 * Receives the LoginFirstModel from LoginFirstImple after onRequestFinish has been called.
 */
package com.dorrotix.main.presenter.account.loginFirst;

import com.dorrotix.main.model.account.LoginFirstModel;
import com.dorrotix.main.presenter.BaseListener;

public interface LoginFirstListener extends BaseListener {

    public void getData(LoginFirstModel data);

}

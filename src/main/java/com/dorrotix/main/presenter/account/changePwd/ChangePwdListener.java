/*
 * Receives the ChangePwdModel once a password change request returns a response.
 */
package com.dorrotix.main.presenter.account.changePwd;

import com.dorrotix.main.model.account.ChangePwdModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ChangePwdListener extends BaseListener{
    void getData(ChangePwdModel changePwdModel );
}

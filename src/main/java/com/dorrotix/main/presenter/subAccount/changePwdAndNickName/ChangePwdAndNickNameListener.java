/*
 * Callback contract for the password and nickname change: getData receives the
 * ChangePwdAndNickNameModel, and BaseListener supplies the start, finish and error callbacks.
 */
package com.dorrotix.main.presenter.subAccount.changePwdAndNickName;

import com.dorrotix.main.model.subAccount.ChangePwdAndNickNameModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ChangePwdAndNickNameListener extends BaseListener {
    void getData(ChangePwdAndNickNameModel changePwdAndNickNameModel);
}

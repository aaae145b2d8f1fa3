/*
 * Callback whose getData gets the ChangePwdByCodeModel when the code-based password change
 * returns.
 */
package com.dorrotix.main.presenter.account.changePwdByCode;

import com.dorrotix.main.model.account.ChangePwdByCodeModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ChangePwdByCodeListener extends BaseListener {
    void getData(ChangePwdByCodeModel changePwdByCodeModel);
}

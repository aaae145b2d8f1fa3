/*
 * Listener for the account check request; getData receives the AccountCheckModel on success.
 */
package com.dorrotix.main.presenter.account.accountCheck;

import com.dorrotix.main.model.account.AccountCheckModel;
import com.dorrotix.main.presenter.BaseListener;

public interface AccountCheckListener extends BaseListener {

    void getData(AccountCheckModel userVerificationBean);
}

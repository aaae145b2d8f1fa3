/*
 * Listener for the login request; getData receives the AccountLoginModel on success.
 */
package com.dorrotix.main.presenter.account.accountLogin;

import com.dorrotix.main.model.account.AccountLoginModel;
import com.dorrotix.main.presenter.BaseListener;

public interface AccountLoginListener extends BaseListener {

    void getData(AccountLoginModel model);
}

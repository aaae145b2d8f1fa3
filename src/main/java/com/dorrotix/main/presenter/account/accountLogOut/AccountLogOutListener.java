/*
 * Listener for the log-out request; getData receives the AccountLogOutModel on success.
 */
package com.dorrotix.main.presenter.account.accountLogOut;

import com.dorrotix.main.model.account.AccountLogOutModel;
import com.dorrotix.main.presenter.BaseListener;

public interface AccountLogOutListener extends BaseListener {
    void getData(AccountLogOutModel model);
}

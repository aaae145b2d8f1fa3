/*
 * Presenter contract for logging the current account out.
 */
package com.dorrotix.main.presenter.account.accountLogOut;

import com.dorrotix.main.presenter.BasePresenter;

/**
 * 登出
 *
 */

public interface AccountLogOutPresenter extends BasePresenter {
    void accountLogOut();
}

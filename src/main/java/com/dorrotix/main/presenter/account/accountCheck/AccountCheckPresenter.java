/*
 * Presenter contract for checking an account by user account and check code.
 */
package com.dorrotix.main.presenter.account.accountCheck;

import com.dorrotix.main.presenter.BasePresenter;

/**
 * 用户验证
 *
 */

public interface AccountCheckPresenter extends BasePresenter {
    void accountCheck(String userAccount,String checkCode);
}

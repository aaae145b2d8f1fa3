/*
 * Presenter contract for logging in with a map of request parameters.
 */
package com.dorrotix.main.presenter.account.accountLogin;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * 账户登录
 *
 */

public interface AccountLoginPresenter extends BasePresenter {
    void accountLogin(Map<String, Object> param);
}

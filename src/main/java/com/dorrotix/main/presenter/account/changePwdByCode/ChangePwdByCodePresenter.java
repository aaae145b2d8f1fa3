/*
 * Declares the single call that starts a code-based password change from a parameter map.
 */
package com.dorrotix.main.presenter.account.changePwdByCode;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * 根据短信验证码来修改密码
 */

public interface ChangePwdByCodePresenter extends BasePresenter {
    void changePwdByCode(Map<String, Object> param);
}

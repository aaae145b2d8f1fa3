/*
 * Starts a password change using a parameter map built by the caller.
 */
package com.dorrotix.main.presenter.account.changePwd;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * 用原密码来修改密码
 */

public interface ChangePwdPresenter extends BasePresenter{
    void changePwd(Map<String,Object> param);
}

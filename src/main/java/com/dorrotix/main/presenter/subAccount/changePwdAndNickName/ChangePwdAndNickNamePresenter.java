/*
 * Entry point a view uses to change a password and nickname from a parameter map.
 */
package com.dorrotix.main.presenter.subAccount.changePwdAndNickName;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface ChangePwdAndNickNamePresenter extends BasePresenter {
    void changePwdAndNickName(Map<String, Object> params);
}

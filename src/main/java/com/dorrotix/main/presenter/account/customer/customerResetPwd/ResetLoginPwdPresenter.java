/*
 * Contract for starting a login password reset from a map of request parameters.
 */
package com.dorrotix.main.presenter.account.customer.customerResetPwd;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface ResetLoginPwdPresenter extends BasePresenter {

    void resetLoginPwd(Map<String,Object> map);
}

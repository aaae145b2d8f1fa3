/*
 * Declares a loginFirst(Map) entry point; LoginFirstImple reaches the same endpoint through
 * lastShopInfo instead.
 */
package com.dorrotix.main.presenter.account.loginFirst;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface LoginFirstPresenter extends BasePresenter {

    void loginFirst(Map<String, Object> params);
}

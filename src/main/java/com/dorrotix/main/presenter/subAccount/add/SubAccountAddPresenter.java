/*
 * Entry point a view uses to add a sub-account from a parameter map.
 */
package com.dorrotix.main.presenter.subAccount.add;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface SubAccountAddPresenter extends BasePresenter {
    void subAccountAdd(Map<String, Object> params);
}

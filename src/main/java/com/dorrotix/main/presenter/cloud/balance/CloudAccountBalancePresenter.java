/*
 * Presenter contract with one method that requests the account balance from a parameter map.
 */
package com.dorrotix.main.presenter.cloud.balance;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface CloudAccountBalancePresenter extends BasePresenter {

    public void cloudAccountBalance(Map<String, Object> paramMap);
}

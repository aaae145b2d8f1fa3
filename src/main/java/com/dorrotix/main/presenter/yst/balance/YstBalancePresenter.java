/*
 * Contract for a presenter that looks up a balance by user number.
 */
package com.dorrotix.main.presenter.yst.balance;

import com.dorrotix.main.presenter.BasePresenter;

/**
 * @desc MVP 代理interface
 */
public interface YstBalancePresenter extends BasePresenter {
    public void ystBalance(String userno);
}

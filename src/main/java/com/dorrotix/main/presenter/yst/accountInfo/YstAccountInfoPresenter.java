/*
 * Contract for a presenter that requests account information by user number.
 */
package com.dorrotix.main.presenter.yst.accountInfo;

import com.dorrotix.main.presenter.BasePresenter;

/**
 * @desc MVP 代理interface
 */
public interface YstAccountInfoPresenter extends BasePresenter {
    public void ystAccountInfo(String userno);
}

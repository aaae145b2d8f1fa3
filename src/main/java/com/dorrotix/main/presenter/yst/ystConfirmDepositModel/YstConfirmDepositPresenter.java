/*
 * Contract for confirming a deposit with a parameter map that the implementation signs.
 */
package com.dorrotix.main.presenter.yst.ystConfirmDepositModel;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface YstConfirmDepositPresenter extends BasePresenter {
    void ystConfirmDeposit(Map<String, Object> map);
}

/*
 * Contract for starting a deposit request built from a caller-supplied parameter map.
 */
package com.dorrotix.main.presenter.yst.deposit;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface YstDepositPresenter extends BasePresenter {
    /**
     * 充值
     */
    void ystDeposit(Map<String, Object> map);
}

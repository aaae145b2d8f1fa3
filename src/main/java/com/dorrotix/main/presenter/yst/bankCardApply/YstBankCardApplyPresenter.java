/*
 * Contract for a presenter that submits a bank card application from a parameter map.
 */
package com.dorrotix.main.presenter.yst.bankCardApply;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * @desc MVP 代理interface
 */
public interface YstBankCardApplyPresenter extends BasePresenter {
    public void ystBankCardApply(Map<String, Object> params);
}

/*
 * Presenter contract with one method that submits a card application from a parameter map.
 */
package com.dorrotix.main.presenter.cloud.bankCardApply;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface CloudBankCardApplyPresenter extends BasePresenter {

    public void cloudBankCardApply(Map<String, Object> paramMap);
}

/*
 * Presenter contract with one method that starts a card bind request from a parameter map.
 */
package com.dorrotix.main.presenter.cloud.bankCardBind;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface CloudBankCardBindPresenter extends BasePresenter {

    public void cloudBankCardBind(Map<String, Object> paramMap);
}

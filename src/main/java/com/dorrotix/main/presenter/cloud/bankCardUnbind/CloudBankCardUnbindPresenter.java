/*
 * Entry point a view calls to start a bank card unbind with its parameter map.
 */
package com.dorrotix.main.presenter.cloud.bankCardUnbind;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface CloudBankCardUnbindPresenter extends BasePresenter {
    void cloudBankCardUnbind(Map<String, Object> map);
}

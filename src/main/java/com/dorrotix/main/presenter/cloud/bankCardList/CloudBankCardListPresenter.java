/*
 * Entry point a view calls to start the bank card list request with its parameters.
 */
package com.dorrotix.main.presenter.cloud.bankCardList;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface CloudBankCardListPresenter  extends BasePresenter {
    void cloudBankCardList(Map<String, Object> map);
}

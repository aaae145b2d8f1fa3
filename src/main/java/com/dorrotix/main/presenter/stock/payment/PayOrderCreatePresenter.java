/*
 * Contract for creating a payment order from one parameter map.
 */
package com.dorrotix.main.presenter.stock.payment;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface PayOrderCreatePresenter extends BasePresenter {
    void payOrderCreate(Map<String, Object> param);
}

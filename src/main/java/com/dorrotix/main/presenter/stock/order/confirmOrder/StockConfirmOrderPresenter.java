/*
 * Contract for confirming an order from a key-value map of request parameters, which the
 * implementation signs before sending.
 */
package com.dorrotix.main.presenter.stock.order.confirmOrder;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface StockConfirmOrderPresenter extends BasePresenter {
    void stockConfirmOrder(Map<String, Object> map);
}

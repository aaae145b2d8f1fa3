/*
 * Contract for querying a stock order's state from one map that the implementation signs before
 * sending.
 */
package com.dorrotix.main.presenter.stock.order.state;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface StockOrderStatePresenter extends BasePresenter {
    void stockOrderState(Map<String, Object> signParam);
}

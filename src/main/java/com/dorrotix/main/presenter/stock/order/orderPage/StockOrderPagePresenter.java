/*
 * Contract for loading a stock order page, given a signParam map and a param map.
 */
package com.dorrotix.main.presenter.stock.order.orderPage;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface StockOrderPagePresenter extends BasePresenter {
    void stockOrderPage(Map<String, Object> signParam, Map<String, Object> param);
}

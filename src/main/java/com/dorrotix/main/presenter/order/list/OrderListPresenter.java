/*
 * Requests an order list from a parameter map plus signMap.
 */
package com.dorrotix.main.presenter.order.list;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface OrderListPresenter extends BasePresenter {
    void orderList(Map<String, Object> map, Map<String, Object> signMap);
}

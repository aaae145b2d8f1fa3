/*
 * Contract for starting an order page request from a parameter map and a search map.
 */
package com.dorrotix.main.presenter.vip.order.page;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface VipCardOrderPagePresenter extends BasePresenter {
    void vipCardOrderPage(Map<String, Object> map, Map<String, Object> searchMap);
}

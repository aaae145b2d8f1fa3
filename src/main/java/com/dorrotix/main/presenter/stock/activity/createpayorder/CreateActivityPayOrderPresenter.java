/*
 * Entry point for creating an activity pay order from a parameter map.
 */
package com.dorrotix.main.presenter.stock.activity.createpayorder;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface CreateActivityPayOrderPresenter extends BasePresenter{
    void createActivityPayOrder(Map<String, Object> map);
}

/*
 * Contract for completing an order from a parameter map that the implementation signs.
 */
package com.dorrotix.main.presenter.order.complete;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface OrderCompletePresenter extends BasePresenter {
    void orderComplete(Map<String, Object> map);
}

/*
 * Contract for submitting an order state change as a map of parameters.
 */
package com.dorrotix.main.presenter.order.stateChange;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface OrderStateChangePresenter extends BasePresenter {
    void orderStateChange(Map<String,Object> getPara);
}

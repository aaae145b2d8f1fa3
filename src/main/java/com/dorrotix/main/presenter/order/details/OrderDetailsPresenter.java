/*
 * Requests details for one order number; results arrive through the listener.
 */
package com.dorrotix.main.presenter.order.details;

import com.dorrotix.main.presenter.BasePresenter;

public interface OrderDetailsPresenter extends BasePresenter {
    void orderDetails(String orderNo);
}

/*
 * Contract for fetching one stock order's details by its id.
 */
package com.dorrotix.main.presenter.stock.order.orderDetails;

import com.dorrotix.main.presenter.BasePresenter;

public interface StockOrderDetailsPresenter extends BasePresenter {
    void stockOrderDetails(String orderId);
}

/*
 * Contract for cancelling one stock order by its id.
 */
package com.dorrotix.main.presenter.stock.order.cancel;

import com.dorrotix.main.presenter.BasePresenter;

public interface StockCancelOrderPresenter extends BasePresenter {
    void stockCancelOrder(String orderId);
}

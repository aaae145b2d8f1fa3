/*
 * Receives the server's response to an order cancellation, delivered after the finish callback.
 */
package com.dorrotix.main.presenter.stock.order.cancel;

import com.dorrotix.main.model.stock.StockCancelOrderModel;
import com.dorrotix.main.presenter.BaseListener;

public interface StockCancelOrderListener extends BaseListener {
    void getData(StockCancelOrderModel stockCancelOrderModel);
}

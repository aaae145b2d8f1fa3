/*
 * Receives the server's response to an order confirmation once the request has finished.
 */
package com.dorrotix.main.presenter.stock.order.confirmOrder;

import com.dorrotix.main.model.stock.StockConfirmOrderModel;
import com.dorrotix.main.presenter.BaseListener;

public interface StockConfirmOrderListener extends BaseListener {
    void getData(StockConfirmOrderModel stockConfirmOrderModel);
}

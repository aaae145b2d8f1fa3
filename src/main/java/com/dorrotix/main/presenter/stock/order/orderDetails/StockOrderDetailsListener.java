/*
 * Receives one stock order's details from the server after the request has finished.
 */
package com.dorrotix.main.presenter.stock.order.orderDetails;

import com.dorrotix.main.model.stock.StockOrderDetailsModel;
import com.dorrotix.main.presenter.BaseListener;

public interface StockOrderDetailsListener extends BaseListener {
    void getData(StockOrderDetailsModel stockOrderDetailsModel);
}

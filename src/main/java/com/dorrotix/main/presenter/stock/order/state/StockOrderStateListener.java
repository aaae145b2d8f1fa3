/*
 * Callback through which a view receives a stock order's state, together with the BaseListener
 * start, finish and error calls.
 */
package com.dorrotix.main.presenter.stock.order.state;

import com.dorrotix.main.model.stock.StockOrderStateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface StockOrderStateListener extends BaseListener {
    void getData(StockOrderStateModel stockOrderStateModel);
}

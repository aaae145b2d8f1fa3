/*
 * Callback a view implements to receive a loaded stock order page, next to the start, finish and
 * error calls it inherits from BaseListener.
 */
package com.dorrotix.main.presenter.stock.order.orderPage;

import com.dorrotix.main.model.stock.StockOrderPageModel;
import com.dorrotix.main.presenter.BaseListener;

public interface StockOrderPageListener extends BaseListener {
    void getData(StockOrderPageModel stockOrderPageModel);
}

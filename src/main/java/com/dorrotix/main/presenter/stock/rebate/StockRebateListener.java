/*
 * Callback through which a view receives a provider's stock rebate data, plus the BaseListener
 * start, finish and error calls.
 */
package com.dorrotix.main.presenter.stock.rebate;

import com.dorrotix.main.model.stock.StockRebateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface StockRebateListener extends BaseListener {
    void getData(StockRebateModel stockRebateModel);
}

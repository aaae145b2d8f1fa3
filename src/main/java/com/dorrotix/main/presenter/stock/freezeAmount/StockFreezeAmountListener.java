/*
 * Receives the StockFreezeAmountModel result; start, finish and error callbacks come from
 * BaseListener.
 */
package com.dorrotix.main.presenter.stock.freezeAmount;

import com.dorrotix.main.model.stock.StockFreezeAmountModel;
import com.dorrotix.main.presenter.BaseListener;

public interface StockFreezeAmountListener extends BaseListener{
    void getData(StockFreezeAmountModel model);
}

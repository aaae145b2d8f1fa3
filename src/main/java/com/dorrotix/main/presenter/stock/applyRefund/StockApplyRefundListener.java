/*
 * Receives the StockApplyRefundModel result; start, finish and error callbacks come from
 * BaseListener.
 */
package com.dorrotix.main.presenter.stock.applyRefund;

import com.dorrotix.main.model.stock.StockApplyRefundModel;
import com.dorrotix.main.presenter.BaseListener;

public interface StockApplyRefundListener extends BaseListener{
    void getData(StockApplyRefundModel model);
}

/*
 * Receives the StockFreezeLimitModel result; start, finish and error callbacks come from
 * BaseListener.
 */
package com.dorrotix.main.presenter.stock.freezeLimit;

import com.dorrotix.main.model.stock.StockFreezeLimitModel;
import com.dorrotix.main.presenter.BaseListener;

public interface StockFreezeLimitListener extends BaseListener{
    void getData(StockFreezeLimitModel model);
}

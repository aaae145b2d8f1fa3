/*
 * Entry point for a freeze-amount request by type code.
 */
package com.dorrotix.main.presenter.stock.freezeAmount;

import com.dorrotix.main.presenter.BasePresenter;

public interface StockFreezeAmountPresenter extends BasePresenter{
    void stockFreezeAmount(String typeCode);
}

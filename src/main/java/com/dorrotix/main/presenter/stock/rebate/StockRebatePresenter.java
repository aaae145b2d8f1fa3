/*
 * Contract for loading stock rebate data for one provider id.
 */
package com.dorrotix.main.presenter.stock.rebate;

import com.dorrotix.main.presenter.BasePresenter;

public interface StockRebatePresenter extends BasePresenter {
    void stockRebate(String provider_id);
}

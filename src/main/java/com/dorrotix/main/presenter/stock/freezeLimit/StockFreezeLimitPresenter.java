/*
 * Entry point for a freeze-limit request; the implementation signs the map first.
 */
package com.dorrotix.main.presenter.stock.freezeLimit;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface StockFreezeLimitPresenter extends BasePresenter{
    void stockFreezeLimit(Map<String,Object> stockFreezeVo);
}

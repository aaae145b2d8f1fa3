/*
 * Callback contract that receives the stock response model, plus the shared request lifecycle
 * callbacks.
 */
package com.dorrotix.main.presenter.stock.goods.goodsStock;

import com.dorrotix.main.model.stock.StockGoodsStockModel;
import com.dorrotix.main.presenter.BaseListener;

public  interface StockGoodsStockListener extends BaseListener {
    void getData(StockGoodsStockModel stockGoodsStockModel);
}

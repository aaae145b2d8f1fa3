/*
 * Callback contract that receives the shelf response model, along with the shared request
 * lifecycle callbacks.
 */
package com.dorrotix.main.presenter.stock.goods.goodsShelf;

import com.dorrotix.main.model.stock.StockGoodsShelfModel;
import com.dorrotix.main.presenter.BaseListener;

public  interface StockGoodsShelfListener extends BaseListener {
    void getData(StockGoodsShelfModel stockGoodsShelfModel);
}

/*
 * Callback contract that receives the response to adding a goods specification, plus the shared
 * request lifecycle callbacks.
 */
package com.dorrotix.main.presenter.stock.goods.goodsSepcAdd;

import com.dorrotix.main.model.stock.StockAddGoodsSpecModel;
import com.dorrotix.main.presenter.BaseListener;

public  interface StockAddGoodsSpecListener extends BaseListener {
    void getData(StockAddGoodsSpecModel stockAddGoodsSpecModel);
}

/*
 * Contract for sending a goods update; the value object is passed unchanged to the stock API call.
 */
package com.dorrotix.main.presenter.stock.goods.goodsupdate;

import com.dorrotix.main.model.stock.StockAddGoodsVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface StockUpdateGoodsPresenter extends BasePresenter {
    void stockUpdateGoods(StockAddGoodsVo stockAddGoodsVo);
}

/*
 * Contract for submitting a stock request for goods, which is described by a StockGoodsStockVo
 * value object.
 */
package com.dorrotix.main.presenter.stock.goods.goodsStock;

import com.dorrotix.main.model.stock.StockGoodsStockVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface StockGoodsStockPresenter extends BasePresenter  {
     void stockGoodsStock(StockGoodsStockVo stockGoodsStockVo);
}

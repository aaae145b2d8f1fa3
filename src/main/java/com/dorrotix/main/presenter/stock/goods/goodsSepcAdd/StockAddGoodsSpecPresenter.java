/*
 * Contract for submitting a goods specification, which is described by a StockAddGoodsSpecVo value
 * object.
 */
package com.dorrotix.main.presenter.stock.goods.goodsSepcAdd;

import com.dorrotix.main.model.stock.StockAddGoodsSpecVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface StockAddGoodsSpecPresenter extends BasePresenter  {
     void stockAddGoodsSpec(StockAddGoodsSpecVo stockAddGoodsSpecVo);
}

/*
 * Contract for a goods shelf request whose fields are given as a map of names to values.
 */
package com.dorrotix.main.presenter.stock.goods.goodsShelf;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface StockGoodsShelfPresenter extends BasePresenter  {
     void stockGoodsShelf(Map<String,Object> stockGoodsShelfVo);
}

/*
 * Contract for fetching a goods page, with query parameters and request headers given as separate
 * maps.
 */
package com.dorrotix.main.presenter.stock.goods.goodsPage;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface StockGoodsPagePresenter extends BasePresenter  {
void stockGoodsPage(Map<String,Object> params, Map<String,Object> headers) ;
}

/*
 * Contract for requesting the stock details of an item by its id.
 */
package com.dorrotix.main.presenter.stock.goods.goodsDetails;

import com.dorrotix.main.presenter.BasePresenter;

public interface StockGoodsDetailsPresenter extends BasePresenter  {
     void stockGoodsDetails(String itemId);
}

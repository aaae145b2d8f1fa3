/*
 * Contract for fetching one goods item's details by its id.
 */
package com.dorrotix.main.presenter.stock.goods.myGoodsDetails;

import com.dorrotix.main.presenter.BasePresenter;

public interface MyStockGoodsDetailsPresenter extends BasePresenter {
    void myStockGoodsDetails(String goodsId);
}

/*
 * Callback contract that receives a loaded goods page, along with the shared request lifecycle
 * callbacks.
 */
package com.dorrotix.main.presenter.stock.goods.goodsPage;

import com.dorrotix.main.model.stock.StockGoodsPageModel;
import com.dorrotix.main.presenter.BaseListener;

public  interface StockGoodsPageListener extends BaseListener {
    void getData(StockGoodsPageModel stockGoodsPageModel);
}

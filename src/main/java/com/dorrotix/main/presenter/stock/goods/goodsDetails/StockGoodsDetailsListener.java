/*
 * Callback contract that receives the loaded item details, on top of the shared request lifecycle
 * callbacks.
 */
package com.dorrotix.main.presenter.stock.goods.goodsDetails;

import com.dorrotix.main.model.stock.StockGoodsDetailsModel;
import com.dorrotix.main.presenter.BaseListener;

public  interface StockGoodsDetailsListener extends BaseListener {
    void getData(StockGoodsDetailsModel stockGoodsDetailsModel);
}

/*
 * Receives the result of a goods update: getData gets the server's response model, and start,
 * finish and error come from BaseListener.
 */
package com.dorrotix.main.presenter.stock.goods.goodsupdate;

import com.dorrotix.main.model.stock.StockAddGoodsModel;
import com.dorrotix.main.presenter.BaseListener;

public interface StockUpdateGoodsListener extends BaseListener {
    void getData(StockAddGoodsModel stockAddGoodsModel);
}

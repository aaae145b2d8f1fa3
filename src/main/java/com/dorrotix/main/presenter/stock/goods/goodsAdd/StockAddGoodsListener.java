/*
 * Callback contract for the add-goods request: it has BaseListener's hooks plus getData for the
 * model that comes back.
 */
package com.dorrotix.main.presenter.stock.goods.goodsAdd;

import com.dorrotix.main.model.stock.StockAddGoodsModel;
import com.dorrotix.main.presenter.BaseListener;

public interface StockAddGoodsListener extends BaseListener {

    /**
     * 添加商品 返回
     * @param model
     */
    void getData(StockAddGoodsModel model);
}

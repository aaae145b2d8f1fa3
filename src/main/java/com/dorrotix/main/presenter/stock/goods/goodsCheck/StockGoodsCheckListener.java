/*
 * Callback contract for the goods stock check: it has BaseListener's hooks plus getData for the
 * model that comes back.
 */
package com.dorrotix.main.presenter.stock.goods.goodsCheck;

import com.dorrotix.main.model.stock.StockGoodsCheckModel;
import com.dorrotix.main.presenter.BaseListener;

public interface StockGoodsCheckListener extends BaseListener{

    /**
     * 盘点商品 返回
     * @param model
     */
    void getData(StockGoodsCheckModel model);
}

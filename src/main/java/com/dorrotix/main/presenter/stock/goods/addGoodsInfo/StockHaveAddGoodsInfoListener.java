/*
 * Callback contract for the already-added goods info request: it has BaseListener's start, finish
 * and error hooks, plus getData for the returned model.
 */
package com.dorrotix.main.presenter.stock.goods.addGoodsInfo;

import com.dorrotix.main.model.stock.StockHaveAddGoodsInfoModel;
import com.dorrotix.main.presenter.BaseListener;

public interface StockHaveAddGoodsInfoListener extends BaseListener{

    /**
     * 已经添加的商品的信息 返回
     * @param model
     */
    void getData(StockHaveAddGoodsInfoModel model);
}

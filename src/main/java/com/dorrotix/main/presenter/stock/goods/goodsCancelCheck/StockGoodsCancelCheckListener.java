/*
 * Callback contract for cancelling a stock check: it has BaseListener's hooks plus getData for the
 * model that comes back.
 */
package com.dorrotix.main.presenter.stock.goods.goodsCancelCheck;

import com.dorrotix.main.model.stock.StockGoodsCancelCheckModel;
import com.dorrotix.main.presenter.BaseListener;

public interface StockGoodsCancelCheckListener extends BaseListener{

    /**
     * 取消盘点(已经盘点的响应)
     * @param model
     */
    void getData(StockGoodsCancelCheckModel model);
}

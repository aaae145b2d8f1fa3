/*
 * Callback contract for adding goods to stock by barcode: it has BaseListener's hooks plus getData
 * for the returned model.
 */
package com.dorrotix.main.presenter.stock.goods.addGoodsToStock;

import com.dorrotix.main.model.stock.AddGoodsToStockModel;
import com.dorrotix.main.presenter.BaseListener;

public interface AddGoodsToStockListener extends BaseListener {

    /**
     * 获取商品条形码添加到库存中 返回
     * @param model
     */
    void getData(AddGoodsToStockModel model);
}

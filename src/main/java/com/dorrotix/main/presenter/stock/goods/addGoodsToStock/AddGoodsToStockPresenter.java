/*
 * Presenter contract with one call that adds goods to stock from a scanned barcode.
 */
package com.dorrotix.main.presenter.stock.goods.addGoodsToStock;

import com.dorrotix.main.presenter.BasePresenter;

public interface AddGoodsToStockPresenter extends BasePresenter{

    /**
     * 获取商品条形码添加到库存中
     * @param barcode
     */
    void addGoodsToStock(String barcode);
}

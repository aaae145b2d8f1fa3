/*
 * Presenter contract with one call that submits a filled StockAddGoodsVo as a new goods record.
 */
package com.dorrotix.main.presenter.stock.goods.goodsAdd;

import com.dorrotix.main.model.stock.StockAddGoodsVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface StockAddGoodsPresenter extends BasePresenter{

    /**
     * 添加商品
     * @param stockAddGoodsVo
     */
    void stockAddGoods(StockAddGoodsVo stockAddGoodsVo);
}

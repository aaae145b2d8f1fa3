/*
 * Presenter contract with one call that requests already-added goods info by goods code.
 */
package com.dorrotix.main.presenter.stock.goods.addGoodsInfo;

import com.dorrotix.main.presenter.BasePresenter;

public interface StockHaveAddGoodsInfoPresenter extends BasePresenter{

    /**
     * 获取已经添加的商品的信息
     * @param goodsCode
     */
    void stockHaveAddGoodsInfo(String goodsCode);
}

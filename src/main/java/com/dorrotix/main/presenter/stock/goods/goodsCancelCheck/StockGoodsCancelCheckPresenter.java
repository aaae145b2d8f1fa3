/*
 * Presenter contract whose single call, named stockGoodsShelf, cancels the check for the given
 * goods ids.
 */
package com.dorrotix.main.presenter.stock.goods.goodsCancelCheck;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.List;

public interface StockGoodsCancelCheckPresenter extends BasePresenter {

    /**
     * 取消盘点
     */
    void stockGoodsShelf(String loginId, List<String> goodsId);
}

/*
 * Presenter contract with one call that checks goods in stock from a map of parameters.
 */
package com.dorrotix.main.presenter.stock.goods.goodsCheck;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface StockGoodsCheckPresenter extends BasePresenter{

    /**
     * 盘点商品（参数先签名）
     * @param params
     */
    void stockGoodsCheck(Map<String, Object> params);
}

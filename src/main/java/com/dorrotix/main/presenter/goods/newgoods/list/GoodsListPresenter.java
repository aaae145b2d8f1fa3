/*
 * Entry point for a goods-list request with a param map and a GoodsListVo body, implemented by
 * this package's GoodsListImple.
 */
package com.dorrotix.main.presenter.goods.newgoods.list;

import com.dorrotix.main.model.goods.GoodsListVo;
import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface GoodsListPresenter extends BasePresenter {
    void goodsList(Map<String, Object> param, GoodsListVo goodsListVo);
}

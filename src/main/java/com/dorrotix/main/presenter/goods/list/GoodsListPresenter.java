/*
 * Entry point for a goods-list request that takes a param map and a body map, implemented by
 * GoodsListImple.
 */
package com.dorrotix.main.presenter.goods.list;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface GoodsListPresenter extends BasePresenter {
    void goodsList(Map<String, Object> param, Map<String, Object> body);
}

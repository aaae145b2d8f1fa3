/*
 * Entry point for creating a goods spec from a parameter map.
 */
package com.dorrotix.main.presenter.goods.specCreate;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface GoodsSpecCreatePresenter extends BasePresenter {
    /**
     * The map is signed and then sent as the request body.
     */
    void goodsSpecCreate(Map<String, Object> map);
}

/*
 * Entry point a screen calls to update a goods type from a parameter map.
 */
package com.dorrotix.main.presenter.goods.type.update;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface GoodsTypeUpdatePresenter extends BasePresenter {
    /**
     * 更新商品类型
     */
    void goodsTypeUpdate(Map<String, Object> params);
}

/*
 * Declares goods type creation, taking the request fields as a string-keyed map.
 */
package com.dorrotix.main.presenter.goods.type.create;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface GoodsTypeCreatePresenter extends BasePresenter{
    void goodsTypeCreate(Map<String, Object> params);
}

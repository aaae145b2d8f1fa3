/*
 * Declares loading of goods types, with query fields supplied as a string-keyed map.
 */
package com.dorrotix.main.presenter.goods.type.list;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface GoodsTypeListPresenter extends BasePresenter{
    void goodsTypeList(Map<String, Object> params);
}

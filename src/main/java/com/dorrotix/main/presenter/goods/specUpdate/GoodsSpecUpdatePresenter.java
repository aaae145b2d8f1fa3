/*
 * The call a view makes to send a spec update from a parameter map; the implementation signs the
 * map first.
 */
package com.dorrotix.main.presenter.goods.specUpdate;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface GoodsSpecUpdatePresenter extends BasePresenter {
    void goodsSpecUpdate(Map<String, Object> paramsMap);
}

/*
 * Entry point a view calls to load distribution goods.
 */
package com.dorrotix.main.presenter.distribution.list;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface DisGoodsListPresenter extends BasePresenter{
    /**
     * The map is signed in place and sent as query parameters.
     */
    void disGoodsList(Map<String, Object> map);
}

/*
 * Entry point a view calls to load the supply-side distribution goods list.
 */
package com.dorrotix.main.presenter.distribution.listsupply;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface DisGoodsListSupplyPresenter extends BasePresenter{
    /**
     * The map is signed in place and sent as the request parameters.
     */
    void disGoodsListSupply(Map<String, Object> map);
}

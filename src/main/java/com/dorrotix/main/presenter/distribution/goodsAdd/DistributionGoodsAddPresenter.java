/*
 * Entry point a view calls to add goods to distribution.
 */
package com.dorrotix.main.presenter.distribution.goodsAdd;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface DistributionGoodsAddPresenter extends BasePresenter{
    /**
     * The map is signed in place and sent as the request parameters.
     */
    void distributionGoodsAdd(Map<String, Object> map);
}

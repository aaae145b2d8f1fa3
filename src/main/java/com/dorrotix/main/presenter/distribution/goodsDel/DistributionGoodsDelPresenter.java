/*
 * Entry point a view calls to remove goods from distribution.
 */
package com.dorrotix.main.presenter.distribution.goodsDel;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface DistributionGoodsDelPresenter extends BasePresenter {
    /**
     * The map is signed in place, then sent as the request parameters.
     */
    void distributionGoodsDel(Map<String, Object> map);
}

/*
 * Entry point for the last-shop-info request; callers pass all request parameters as one map of
 * names to values.
 */
package com.dorrotix.main.presenter.setUpShop.lastShopInfo;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * @desc 类说明：上次开店信息接口
 */

public interface LastShopInfoPresenter extends BasePresenter {
    void lastShopInfo(Map<String, Object> obj_req);
}

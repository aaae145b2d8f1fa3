/*
 * Entry point for the open-shop-info request; the caller passes all request parameters as one map.
 */
package com.dorrotix.main.presenter.setUpShop.openShopInfo;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface OpenShopInfoPresenter extends BasePresenter {
    void openShopInfo(Map<String, Object> obj_req);
}

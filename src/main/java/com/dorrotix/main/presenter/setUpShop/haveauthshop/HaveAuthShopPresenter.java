/*
 * Entry point a view calls to run the haveAuthShop request for one shop id.
 */
package com.dorrotix.main.presenter.setUpShop.haveauthshop;

import com.dorrotix.main.presenter.BasePresenter;

public interface HaveAuthShopPresenter extends BasePresenter {
    void haveAuthShop(String shopId);
}

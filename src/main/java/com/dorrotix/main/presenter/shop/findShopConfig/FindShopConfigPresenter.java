/*
 * Contract FindShopConfigImple fulfils: findShopConfig starts an asynchronous lookup for one shop
 * ID.
 */
package com.dorrotix.main.presenter.shop.findShopConfig;

import com.dorrotix.main.presenter.BasePresenter;

public interface FindShopConfigPresenter extends BasePresenter {
    void findShopConfig(String shopId);
}

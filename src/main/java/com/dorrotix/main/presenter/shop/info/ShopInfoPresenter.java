/*
 * Contract ShopInfoImple fulfils: shopInfo starts an asynchronous fetch for one shop ID.
 */
package com.dorrotix.main.presenter.shop.info;

import com.dorrotix.main.presenter.BasePresenter;

public interface ShopInfoPresenter extends BasePresenter {
    void shopInfo(String shopId);
}

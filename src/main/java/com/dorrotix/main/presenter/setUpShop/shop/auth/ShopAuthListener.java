/*
 * Callback contract for shop authentication: besides the base callbacks, getData receives the
 * ShopAuthModel returned by the service.
 */
package com.dorrotix.main.presenter.setUpShop.shop.auth;

import com.dorrotix.main.model.setUpShop.ShopAuthModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ShopAuthListener extends BaseListener {

    void getData(ShopAuthModel shopAuthModel);
}

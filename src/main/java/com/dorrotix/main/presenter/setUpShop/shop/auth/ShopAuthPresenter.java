/*
 * Declares the one entry point that submits shop authentication data as a ShopAuthVo.
 */
package com.dorrotix.main.presenter.setUpShop.shop.auth;

import com.dorrotix.main.model.setUpShop.ShopAuthVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface ShopAuthPresenter extends BasePresenter {

    void shopAuth(ShopAuthVo shopAuthVo);
}

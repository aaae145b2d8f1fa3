/*
 * Presenter contract exposing the shop-info update request on top of BasePresenter.
 */
package com.dorrotix.main.presenter.setUpShop.shop.update;

import com.dorrotix.main.model.setUpShop.ShopAuthVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface ShopUpdatePresenter extends BasePresenter {

    void shopUpdate(ShopAuthVo shopAuthVo);

}

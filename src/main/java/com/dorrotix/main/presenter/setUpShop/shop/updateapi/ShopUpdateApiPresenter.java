/*
 * Presenter contract with one request method that sends a ShopUpdateApiVo, built on BasePresenter.
 */
package com.dorrotix.main.presenter.setUpShop.shop.updateapi;

import com.dorrotix.main.model.setUpShop.ShopUpdateApiVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface ShopUpdateApiPresenter extends BasePresenter {

    void shopUpdateApi(ShopUpdateApiVo shopUpdateApiVo);

}

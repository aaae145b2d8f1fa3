/*
 * Presenter contract whose single method sends a shop-creation parameter map.
 */
package com.dorrotix.main.presenter.setUpShop.shopCreate;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface ShopCreatePresenter extends BasePresenter {

    void shopCreate(Map<String, Object> params);

}

/*
 * Declares the one entry point that starts an order-create request from a parameter map.
 */
package com.dorrotix.main.presenter.setUpShop.openShopOrderCreate;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface OpenShopOrderCreatePresenter extends BasePresenter {


    void openShopOrderCreate(Map<String, Object> map);


}

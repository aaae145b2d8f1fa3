/*
 * Declares the one entry point that starts a pay-order-create request from a caller-built
 * parameter map.
 */
package com.dorrotix.main.presenter.setUpShop.openShopPayOrderCreate;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface OpenShopPayOrderCreatePresenter extends BasePresenter {


    void openShopPayOrderCreate(Map<String, Object> map);


}

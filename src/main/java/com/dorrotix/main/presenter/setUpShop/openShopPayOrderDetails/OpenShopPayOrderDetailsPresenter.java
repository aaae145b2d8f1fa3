/*
 * Declares the one entry point that fetches details for a payment order number.
 */
package com.dorrotix.main.presenter.setUpShop.openShopPayOrderDetails;

import com.dorrotix.main.presenter.BasePresenter;

public interface OpenShopPayOrderDetailsPresenter extends BasePresenter {


    void openShopPayOrderDetails(String paymentOrderNo);
}

/*
 * Entry point a view calls to request customer-service info for one shop id.
 */
package com.dorrotix.main.presenter.setUpShop.customer.info;

import com.dorrotix.main.presenter.BasePresenter;

public interface CustomerInfoPresenter extends BasePresenter {
    void customerInfo(String shopId);
}

/*
 * Callback contract for the payment-order-details request: besides the base callbacks, getData
 * receives the OpenShopPayOrderDetailsModel for the requested order.
 */
package com.dorrotix.main.presenter.setUpShop.openShopPayOrderDetails;

import com.dorrotix.main.model.setUpShop.OpenShopPayOrderDetailsModel;
import com.dorrotix.main.presenter.BaseListener;

public interface OpenShopPayOrderDetailsListener extends BaseListener {

    void getData(OpenShopPayOrderDetailsModel openShopPayOrderDetailsModel);


}

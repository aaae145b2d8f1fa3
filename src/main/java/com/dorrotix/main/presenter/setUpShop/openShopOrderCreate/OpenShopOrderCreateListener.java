/*
 * Callback contract for the order-create request: besides the base callbacks, getData receives the
 * parsed OpenShopOrderCreateModel.
 */
package com.dorrotix.main.presenter.setUpShop.openShopOrderCreate;

import com.dorrotix.main.model.setUpShop.OpenShopOrderCreateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface OpenShopOrderCreateListener extends BaseListener {

    void getData(OpenShopOrderCreateModel openShopOrderCreateModel);


}

/*
 * Callback contract for the pay-order-create request: besides the base callbacks, getData receives
 * the parsed OpenShopPayOrderCreateModel.
 */
package com.dorrotix.main.presenter.setUpShop.openShopPayOrderCreate;

import com.dorrotix.main.model.setUpShop.OpenShopPayOrderCreateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface OpenShopPayOrderCreateListener extends BaseListener {

    void getData(OpenShopPayOrderCreateModel openShopPayOrderCreateModel);


}

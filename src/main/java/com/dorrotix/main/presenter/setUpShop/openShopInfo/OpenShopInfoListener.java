/*
 * Callback for the open-shop-info request: getData receives the model, and BaseListener supplies
 * start, finish and error.
 */
package com.dorrotix.main.presenter.setUpShop.openShopInfo;

import com.dorrotix.main.model.setUpShop.OpenShopInfoModel;
import com.dorrotix.main.presenter.BaseListener;

public interface OpenShopInfoListener extends BaseListener {
    void getData(OpenShopInfoModel openShopInfoModel);
}

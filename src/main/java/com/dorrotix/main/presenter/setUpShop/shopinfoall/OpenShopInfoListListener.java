/*
 * Callback contract for the open-shop info list, adding delivery of the OpenShopInfoListModel to
 * BaseListener's callbacks.
 */
package com.dorrotix.main.presenter.setUpShop.shopinfoall;

import com.dorrotix.main.model.setUpShop.OpenShopInfoListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface OpenShopInfoListListener extends BaseListener {

    void getData(OpenShopInfoListModel openShopInfoListModel);

}

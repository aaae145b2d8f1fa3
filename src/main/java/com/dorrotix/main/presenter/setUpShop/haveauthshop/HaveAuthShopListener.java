/*
 * Callback for the haveAuthShop request: getData gets the model, and the other callbacks come from
 * BaseListener.
 */
package com.dorrotix.main.presenter.setUpShop.haveauthshop;

import com.dorrotix.main.model.setUpShop.HaveAuthShopModel;
import com.dorrotix.main.presenter.BaseListener;

public interface HaveAuthShopListener extends BaseListener {
    void getData(HaveAuthShopModel mHaveAuthShopModel);
}

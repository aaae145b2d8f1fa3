/*
 * Callback for the last-shop-info request: getData receives the model, and the other callbacks
 * come from BaseListener.
 */
package com.dorrotix.main.presenter.setUpShop.lastShopInfo;

import com.dorrotix.main.model.setUpShop.LastShopInfoModel;
import com.dorrotix.main.presenter.BaseListener;

public interface LastShopInfoListener extends BaseListener {
    void getData(LastShopInfoModel lastShopModel);
}

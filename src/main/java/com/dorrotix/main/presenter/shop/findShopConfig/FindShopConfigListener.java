/*
 * FindShopConfigImple calls getData on the main thread, after onRequestFinish, with the model the
 * API returned.
 */
package com.dorrotix.main.presenter.shop.findShopConfig;

import com.dorrotix.main.model.shop.FindShopConfigModel;
import com.dorrotix.main.presenter.BaseListener;

public interface FindShopConfigListener extends BaseListener {
    void getData(FindShopConfigModel findShopConfigModel);
}

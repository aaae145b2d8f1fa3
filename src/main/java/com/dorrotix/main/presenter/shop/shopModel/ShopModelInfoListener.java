/*
 * Receives the model details after onRequestFinish, on the main thread.
 */
package com.dorrotix.main.presenter.shop.shopModel;

import com.dorrotix.main.model.shop.ShopModelInfoModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ShopModelInfoListener extends BaseListener {
   void getData(ShopModelInfoModel obj);
}

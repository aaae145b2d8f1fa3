/*
 * Receives the shop-kind list after onRequestFinish, on the main thread.
 */
package com.dorrotix.main.presenter.shop.shopKindList;

import com.dorrotix.main.model.shop.ShopKindListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ShopKindListListener extends BaseListener {
   void getData(ShopKindListModel obj);
}

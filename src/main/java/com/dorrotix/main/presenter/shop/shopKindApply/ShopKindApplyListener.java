/*
 * Receives the application response after onRequestFinish, on the main thread.
 */
package com.dorrotix.main.presenter.shop.shopKindApply;

import com.dorrotix.main.model.shop.ShopKindApplyModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ShopKindApplyListener extends BaseListener {
   void getData(ShopKindApplyModel model);
}

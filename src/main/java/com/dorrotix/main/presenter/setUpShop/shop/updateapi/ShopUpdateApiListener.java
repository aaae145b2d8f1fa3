/*
 * Callback contract for the platform-side shop update, adding receipt of the ShopUpdateApiModel to
 * BaseListener.
 */
package com.dorrotix.main.presenter.setUpShop.shop.updateapi;

import com.dorrotix.main.model.setUpShop.ShopUpdateApiModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ShopUpdateApiListener extends BaseListener {

    void getData(ShopUpdateApiModel shopUpdateApiModel);

}

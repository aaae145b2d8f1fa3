/*
 * Callback contract for shop-info updates, adding the updated model to BaseListener's callbacks.
 */
package com.dorrotix.main.presenter.setUpShop.shop.update;

import com.dorrotix.main.model.setUpShop.ShopUpdateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ShopUpdateListener extends BaseListener {

    void getData(ShopUpdateModel shopVo);

}

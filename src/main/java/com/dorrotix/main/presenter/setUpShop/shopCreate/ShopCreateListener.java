/*
 * Callback contract for shop creation, adding delivery of the ShopCreateModel to BaseListener's
 * callbacks.
 */
package com.dorrotix.main.presenter.setUpShop.shopCreate;

import com.dorrotix.main.model.setUpShop.ShopCreateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ShopCreateListener extends BaseListener {

    void getData(ShopCreateModel shopVo);

}

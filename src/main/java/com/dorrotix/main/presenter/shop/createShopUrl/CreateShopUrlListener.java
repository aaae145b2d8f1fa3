/*
 * Callback that receives the CreateShopUrlModel returned by the shop URL request.
 */
package com.dorrotix.main.presenter.shop.createShopUrl;

import com.dorrotix.main.model.shop.CreateShopUrlModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CreateShopUrlListener extends BaseListener {
    void getData(CreateShopUrlModel model);
}

/*
 * ShopInfoUpdateImple calls getData on the main thread after onRequestFinish, with the server's
 * response to the update.
 */
package com.dorrotix.main.presenter.shop.infoUpdate;

import com.dorrotix.main.model.shop.ShopInfoUpdateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ShopInfoUpdateListener extends BaseListener {
    void getData(ShopInfoUpdateModel shopInfoUpdateModel);
}

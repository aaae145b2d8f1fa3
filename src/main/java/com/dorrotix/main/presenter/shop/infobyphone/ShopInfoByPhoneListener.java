/*
 * ShopInfoByPhoneImple calls getData on the main thread after onRequestFinish, with the returned
 * model.
 */
package com.dorrotix.main.presenter.shop.infobyphone;

import com.dorrotix.main.model.shop.ShopInfoByPhoneModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ShopInfoByPhoneListener extends BaseListener {
    void getData(ShopInfoByPhoneModel shopInfoByPhoneModel);
}

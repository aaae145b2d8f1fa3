/*
 * ShopInfoImple calls getData on the main thread after onRequestFinish, with the fetched model.
 */
package com.dorrotix.main.presenter.shop.info;

import com.dorrotix.main.model.shop.ShopInfoModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ShopInfoListener extends BaseListener {
    void getData(ShopInfoModel shopInfoModel);
}

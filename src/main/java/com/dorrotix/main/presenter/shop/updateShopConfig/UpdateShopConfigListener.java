/*
 * Callback contract for the shop-configuration update; getData receives the UpdateShopConfigModel
 * right after onRequestFinish.
 */
package com.dorrotix.main.presenter.shop.updateShopConfig;

import com.dorrotix.main.model.shop.UpdateShopConfigModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * Description：修改店铺信息
 */
public interface UpdateShopConfigListener extends BaseListener {

    void getData(UpdateShopConfigModel updateShopConfigModel);
}

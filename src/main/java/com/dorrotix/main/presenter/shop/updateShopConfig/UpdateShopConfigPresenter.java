/*
 * Entry point a screen calls to send a shop-configuration update built as a key-value map.
 */
package com.dorrotix.main.presenter.shop.updateShopConfig;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * Description：修改店铺信息
 */
public interface UpdateShopConfigPresenter extends BasePresenter {

    void updateShopConfig(Map<String, Object> map);
}

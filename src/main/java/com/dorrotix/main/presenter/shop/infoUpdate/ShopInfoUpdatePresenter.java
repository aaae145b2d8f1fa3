/*
 * Contract ShopInfoUpdateImple fulfils: updateShopInfo sends the given ShopInfoUpdateVo as an
 * asynchronous update request and delivers the response to the listener.
 */
package com.dorrotix.main.presenter.shop.infoUpdate;

import com.dorrotix.main.model.shop.ShopInfoUpdateVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface ShopInfoUpdatePresenter extends BasePresenter {
    void updateShopInfo(ShopInfoUpdateVo shopInfoUpdateVo);
}

/*
 * Contract ShopInfoByPhoneImple fulfils: shopInfoByPhone sends caption and phome as an
 * asynchronous lookup.
 */
package com.dorrotix.main.presenter.shop.infobyphone;

import com.dorrotix.main.presenter.BasePresenter;

public interface ShopInfoByPhonePresenter extends BasePresenter {
    void shopInfoByPhone(String caption, String phome);
}

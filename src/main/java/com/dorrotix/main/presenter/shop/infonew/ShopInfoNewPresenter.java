/*
 * Contract for starting a shop information request by id.
 */
package com.dorrotix.main.presenter.shop.infonew;

import com.dorrotix.main.presenter.BasePresenter;

public interface ShopInfoNewPresenter extends BasePresenter{
    void shopInfoNew(String id);
}

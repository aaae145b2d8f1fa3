/*
 * Contract FindShopUrlImple fulfils: findShopUrl sends the given parameter map as an asynchronous
 * request.
 */
package com.dorrotix.main.presenter.shop.findShopUrl;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface FindShopUrlPresenter extends BasePresenter {
    void findShopUrl(Map<String, Object> map);
}

/*
 * Contract for requesting a shop URL from a parameter map keyed by name.
 */
package com.dorrotix.main.presenter.shop.createShopUrl;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface CreateShopUrlPresenter extends BasePresenter {
    void createShopUrl(Map<String, Object> param);
}

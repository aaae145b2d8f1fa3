/*
 * Presenter contract whose single method requests shop types with a parameter map.
 */
package com.dorrotix.main.presenter.setUpShop.shopType;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface ShopTypePresenter extends BasePresenter {

    void shopType(Map<String, Object> params);

}

/*
 * Contract for requesting the physical shop list with two maps of request values.
 */
package com.dorrotix.main.presenter.shop.physicalShopList;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface PhysicalShopListPresenter extends BasePresenter{
    void physicalShopList(Map<String, Object> map, Map<String, Object> param) ;
}

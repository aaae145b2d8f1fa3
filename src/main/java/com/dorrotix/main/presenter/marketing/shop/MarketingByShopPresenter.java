/*
 * Contract for a presenter that sends the shop marketing request from a parameter map.
 */
package com.dorrotix.main.presenter.marketing.shop;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * 店铺营销 契约类
 */
public interface MarketingByShopPresenter extends BasePresenter {

    void marketingByShop(Map<String, Object> params);
}

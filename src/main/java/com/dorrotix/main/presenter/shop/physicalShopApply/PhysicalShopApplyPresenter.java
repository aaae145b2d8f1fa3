/*
 * Contract for submitting a physical shop application from a map of request fields.
 */
package com.dorrotix.main.presenter.shop.physicalShopApply;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface PhysicalShopApplyPresenter extends BasePresenter{
    void physicalShopApply(Map<String, Object> map);
}

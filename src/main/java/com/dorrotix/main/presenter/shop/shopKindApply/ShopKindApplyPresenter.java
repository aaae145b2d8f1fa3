/*
 * Contract for submitting a shop-kind application as a map passed to the API.
 */
package com.dorrotix.main.presenter.shop.shopKindApply;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface ShopKindApplyPresenter extends BasePresenter {
   void shopKindApply(Map<String, Object> map);
}

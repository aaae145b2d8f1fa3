/*
 * Contract taking parameter and header maps separately for the list request.
 */
package com.dorrotix.main.presenter.shop.shopKindList;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface ShopKindListPresenter extends BasePresenter {
   void shopKindList(Map<String, Object> params, Map<String, Object> header);
}

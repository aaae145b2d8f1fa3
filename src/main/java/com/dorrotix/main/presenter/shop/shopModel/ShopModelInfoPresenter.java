/*
 * Contract for loading one shop model's details by id.
 */
package com.dorrotix.main.presenter.shop.shopModel;

import com.dorrotix.main.presenter.BasePresenter;

public interface ShopModelInfoPresenter extends BasePresenter {
   void shopModelInfo(String id);
}

/*
 * Contract a screen calls to load service times for one shop id.
 */
package com.dorrotix.main.presenter.shop.servicetime.list;

import com.dorrotix.main.presenter.BasePresenter;

public interface ServiceTimeListPresenter extends BasePresenter {
   void serviceTimeList(String shopId);
}

/*
 * Receives the update response, with getData following onRequestFinish on the main thread.
 */
package com.dorrotix.main.presenter.shop.servicetime.update;

import com.dorrotix.main.model.shop.servicetime.ServiceTimeUpdateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ServiceTimeUpdateListener extends BaseListener {
   void getData(ServiceTimeUpdateModel obj);
}

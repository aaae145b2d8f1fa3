/*
 * Receives the service-time list result, with getData called after onRequestFinish on the main
 * thread.
 */
package com.dorrotix.main.presenter.shop.servicetime.list;

import com.dorrotix.main.model.shop.servicetime.ServiceTimeListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ServiceTimeListListener extends BaseListener {
   void getData(ServiceTimeListModel obj);
}

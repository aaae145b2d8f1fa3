/*
 * Contract for sending one ServiceTimeAddVo to the service-time update request.
 */
package com.dorrotix.main.presenter.shop.servicetime.update;

import com.dorrotix.main.model.shop.servicetime.ServiceTimeAddVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface ServiceTimeUpdatePresenter extends BasePresenter {
   void serviceTimeUpdate(ServiceTimeAddVo serviceTimeAddVo);
}

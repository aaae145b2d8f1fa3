/*
 * Contract for adding a service time from a ServiceTimeAddVo value object.
 */
package com.dorrotix.main.presenter.shop.servicetime.add;

import com.dorrotix.main.model.shop.servicetime.ServiceTimeAddVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface ServiceTimeAddPresenter extends BasePresenter {
	void serviceTimeAdd(ServiceTimeAddVo serviceTimeAddVo);
}

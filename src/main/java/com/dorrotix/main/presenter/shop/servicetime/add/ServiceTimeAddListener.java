/*
 * Callback for the add service time result, delivered through getData after onRequestFinish.
 */
package com.dorrotix.main.presenter.shop.servicetime.add;

import com.dorrotix.main.model.shop.servicetime.ServiceTimeAddModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ServiceTimeAddListener extends BaseListener {
	void getData(ServiceTimeAddModel serviceTimeAddModel);
}

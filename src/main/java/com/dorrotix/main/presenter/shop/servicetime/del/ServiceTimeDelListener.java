/*
 * Callback for the delete service time result, delivered through getData after onRequestFinish.
 */
package com.dorrotix.main.presenter.shop.servicetime.del;

import com.dorrotix.main.model.shop.servicetime.ServiceTimeDelModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ServiceTimeDelListener extends BaseListener  {
	void getData(ServiceTimeDelModel serviceTimeDelModel);
}

/*
 * Callback for logistics lookups: getData receives the LogisticsModel from a successful request.
 */
package com.dorrotix.main.presenter.order.logistics;

import com.dorrotix.main.model.order.LogisticsModel;
import com.dorrotix.main.presenter.BaseListener;

public interface LogisticsListener extends BaseListener {
    void getData(LogisticsModel logisticsModel);
}

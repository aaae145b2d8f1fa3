/*
 * Receives the OrderStatisticsModel once the statistics request from the platform service
 * succeeds.
 */
package com.dorrotix.main.presenter.order.statistics;

import com.dorrotix.main.model.order.OrderStatisticsModel;
import com.dorrotix.main.presenter.BaseListener;

public interface OrderStatisticsListener extends BaseListener {
    void getData(OrderStatisticsModel orderStatisticsModel);
}

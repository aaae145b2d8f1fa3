/*
 * Callback contract for the statistics request; getData receives the statistics model after
 * onRequestFinish.
 */
package com.dorrotix.main.presenter.vip.order.statistics;

import com.dorrotix.main.model.vip.order.VipCardOrderStatisticsModel;
import com.dorrotix.main.presenter.BaseListener;

public interface VipCardOrderStatisticsListener extends BaseListener {
    void getData(VipCardOrderStatisticsModel model);
}

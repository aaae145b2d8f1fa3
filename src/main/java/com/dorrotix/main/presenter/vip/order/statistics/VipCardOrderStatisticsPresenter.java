/*
 * Contract for starting a statistics request from a single parameter map.
 */
package com.dorrotix.main.presenter.vip.order.statistics;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface VipCardOrderStatisticsPresenter extends BasePresenter {
    void vipCardOrderStatistics(Map<String, Object> map);
}

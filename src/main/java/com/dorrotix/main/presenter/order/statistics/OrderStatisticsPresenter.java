/*
 * Contract for requesting order statistics with one string parameter.
 */
package com.dorrotix.main.presenter.order.statistics;

import com.dorrotix.main.presenter.BasePresenter;

public interface OrderStatisticsPresenter extends BasePresenter {
    void orderStatistics(String getPara);
}

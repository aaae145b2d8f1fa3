/*
 * Presenter contract that starts an order-date analysis request from a parameter map.
 */
package com.dorrotix.main.presenter.analysis.orderDate;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface AnalysisOrderDatePresenter extends BasePresenter{
    void analysisOrderDate(Map<String, Object> paramsMap);
}

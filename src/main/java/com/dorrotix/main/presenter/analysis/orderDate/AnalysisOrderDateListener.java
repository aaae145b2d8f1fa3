/*
 * Callback contract for the order-date analysis request, adding getData for the successful
 * AnalysisOrderDateModel.
 */
package com.dorrotix.main.presenter.analysis.orderDate;

import com.dorrotix.main.model.analysis.AnalysisOrderDateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface AnalysisOrderDateListener extends BaseListener {
    /**
     * 请求成功
     */
    void getData(AnalysisOrderDateModel model);
}

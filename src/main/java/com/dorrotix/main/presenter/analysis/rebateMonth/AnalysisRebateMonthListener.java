/*
 * Receives the parsed monthly commission model on the main thread after onRequestFinish, on
 * success.
 */
package com.dorrotix.main.presenter.analysis.rebateMonth;

import com.dorrotix.main.model.analysis.AnalysisRebateMonthModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 *模块-视图层接口
 */
public interface AnalysisRebateMonthListener extends BaseListener{
    void getData(AnalysisRebateMonthModel model);
}

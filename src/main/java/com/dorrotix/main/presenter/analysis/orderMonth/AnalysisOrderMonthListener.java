/*
 * Receives the parsed order statistics on the main thread after onRequestFinish, on success only.
 */
package com.dorrotix.main.presenter.analysis.orderMonth;

import com.dorrotix.main.model.analysis.AnalysisOrderMonthModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 *模块-视图层接口
 */
public interface AnalysisOrderMonthListener extends BaseListener{
    void getData(AnalysisOrderMonthModel model);
}

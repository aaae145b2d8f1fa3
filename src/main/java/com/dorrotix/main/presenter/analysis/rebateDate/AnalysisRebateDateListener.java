/*
 * Receives the parsed commission statistics on the main thread, after onRequestFinish, when the
 * request succeeds.
 */
package com.dorrotix.main.presenter.analysis.rebateDate;

import com.dorrotix.main.model.analysis.AnalysisRebateDateModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 *模块-视图层接口
 */
public interface AnalysisRebateDateListener extends BaseListener{
    void getData(AnalysisRebateDateModel model);
}

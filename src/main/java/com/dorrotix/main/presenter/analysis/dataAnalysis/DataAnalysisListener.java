/*
 * Adds the success callback for the data-analysis request to the start, finish and error callbacks
 * of BaseListener.
 */
package com.dorrotix.main.presenter.analysis.dataAnalysis;

import com.dorrotix.main.model.analysis.DataAnalysisModel;
import com.dorrotix.main.presenter.BaseListener;

public interface DataAnalysisListener extends BaseListener {
    /**
     * 请求成功
     */
    void getData(DataAnalysisModel model);
}

/*
 * Presenter contract that starts a data-analysis request from a map of parameters.
 */
package com.dorrotix.main.presenter.analysis.dataAnalysis;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface DataAnalysisPresenter extends BasePresenter{
    void dataAnalysis(Map<String, Object> paramsMap);
}

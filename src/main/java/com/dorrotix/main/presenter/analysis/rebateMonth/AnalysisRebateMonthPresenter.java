package com.dorrotix.main.presenter.analysis.rebateMonth;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 *模块-业务处理接口
 */
public interface AnalysisRebateMonthPresenter extends BasePresenter{
    /**
     * 收益统计-本月佣金
     */
    void analysisRebateMonth(Map<String,Object> map);
}

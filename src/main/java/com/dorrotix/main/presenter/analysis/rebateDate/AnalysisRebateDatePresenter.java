package com.dorrotix.main.presenter.analysis.rebateDate;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 *模块-业务处理接口
 */
public interface AnalysisRebateDatePresenter extends BasePresenter{
    /**
     * 佣金统计数据
     */
    void analysisRebateDate(Map<String,Object> map);
}

package com.dorrotix.main.presenter.analysis.orderMonth;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 *模块-业务处理接口
 */
public interface AnalysisOrderMonthPresenter extends BasePresenter{
    /**
     * 收益统计-本月订单
     */
    void analysisOrderMonth(Map<String,Object> map);
}

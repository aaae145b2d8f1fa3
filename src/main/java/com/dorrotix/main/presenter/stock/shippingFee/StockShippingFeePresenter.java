package com.dorrotix.main.presenter.stock.shippingFee;

import com.dorrotix.main.model.stock.StockShippingFeeVo;
import com.dorrotix.main.presenter.BasePresenter;

import java.util.List;

/**
 * Function: 查询配送费信息 相关功能的接口声明
 * Module: StockShippingFeePresenter
 */
public interface StockShippingFeePresenter extends BasePresenter {


    /**
     * 查询配送费信息 相关功能
     */
    void stockShippingFee(List<StockShippingFeeVo> reqVo);

}

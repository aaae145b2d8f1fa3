package com.dorrotix.main.presenter.stock.shippingFee;

import com.dorrotix.main.model.stock.StockShippingFeeModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * Function: 查询配送费信息 相关功能的接口声明
 * Module: StockShippingFeeListener
 */
public interface StockShippingFeeListener extends BaseListener {

    /**
     * 获取数据
     */
    void getData (StockShippingFeeModel result);
}

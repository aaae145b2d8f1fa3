package com.dorrotix.main.presenter.stock.retail;

import com.dorrotix.main.model.stock.IsChangeRetailAmountModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * Function: 是否需要修改零售价 相关功能的接口声明
 * Module: IsChangeRetailAmountListener
 */
public interface IsChangeRetailAmountListener extends BaseListener {

    /**
     * 获取数据
     */
    void getData (IsChangeRetailAmountModel result);
}

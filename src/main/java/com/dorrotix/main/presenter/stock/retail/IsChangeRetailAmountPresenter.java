package com.dorrotix.main.presenter.stock.retail;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * Function: 是否需要修改零售价 相关功能的接口声明
 * Module: IsChangeRetailAmountPresenter
 */
public interface IsChangeRetailAmountPresenter extends BasePresenter {


    /**
     * 是否需要修改零售价 相关功能
     */
    void isChangeRetailAmount(Map<String, Object> reqObject);

}

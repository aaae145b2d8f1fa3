/*
 * Entry point for a refund request; the implementation signs the map before sending.
 */
package com.dorrotix.main.presenter.stock.applyRefund;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * 申请退款
 */

public interface StockApplyRefundPresenter extends BasePresenter {
    void stockApplyRefund(Map<String,Object> map) ;
}

/*
 * Entry point to request refund fee data using a parameter map.
 */
package com.dorrotix.main.presenter.refund.fee;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface RefundFeePresenter extends BasePresenter {
    void refundFee(Map<String, Object> map);
}

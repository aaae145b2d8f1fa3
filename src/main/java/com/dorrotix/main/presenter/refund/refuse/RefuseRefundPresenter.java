/*
 * Entry point to refuse a refund, using a map of request parameters.
 */
package com.dorrotix.main.presenter.refund.refuse;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface RefuseRefundPresenter extends BasePresenter {
    void refuseRefund(Map<String, Object> map);
}

/*
 * Entry point to agree to a refund, using a map of request parameters.
 */
package com.dorrotix.main.presenter.refund.agree;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface AgreeRefundPresenter extends BasePresenter {
    void agreeRefund(Map<String, Object> map);
}

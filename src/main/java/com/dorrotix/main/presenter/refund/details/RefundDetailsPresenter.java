/*
 * Entry point to load one refund's details by its refund number.
 */
package com.dorrotix.main.presenter.refund.details;

import com.dorrotix.main.presenter.BasePresenter;

public interface RefundDetailsPresenter extends BasePresenter {
    void refundDetails(String refundNo);
}

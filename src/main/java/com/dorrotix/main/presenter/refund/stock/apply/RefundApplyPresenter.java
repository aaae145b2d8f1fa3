/*
 * Contract for applying for a refund with a parameter map that the implementation signs.
 */
package com.dorrotix.main.presenter.refund.stock.apply;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface RefundApplyPresenter extends BasePresenter {
    void refundApply(Map<String, Object> map);
}

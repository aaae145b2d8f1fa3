/*
 * Entry point to load refunds with a parameter map plus a separate paging map.
 */
package com.dorrotix.main.presenter.refund.list;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface RefundListPresenter extends BasePresenter {
    void refundList(Map<String, Object> map, Map<String, Object> pageParams);
}

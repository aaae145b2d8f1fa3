/*
 * Contract for listing refunds, taking filter parameters and paging parameters as separate maps.
 */
package com.dorrotix.main.presenter.refund.stock.list;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface RefundListPresenter extends BasePresenter {
    void refundList(Map<String, Object> map, Map<String, Object> pageParams);
}

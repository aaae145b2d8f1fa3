/*
 * Declares the one paged request call; cancellation comes through unsubscrible, inherited from
 * BasePresenter.
 */
package com.dorrotix.main.presenter.order.change.record;

import com.dorrotix.main.model.order.OrderChangeRecordVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface OrderChangeRecordPresenter extends BasePresenter {
    void orderChangeRecord(Integer pageNo, Integer pageSize, OrderChangeRecordVo orderChangeRecordVo);
}

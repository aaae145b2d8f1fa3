/*
 * Adds one callback, getData, through which the shown presenter delivers each successfully parsed
 * model.
 */
package com.dorrotix.main.presenter.order.change.record;

import com.dorrotix.main.model.order.OrderChangeRecordModel;
import com.dorrotix.main.presenter.BaseListener;

public interface OrderChangeRecordListener extends BaseListener {
    void getData(OrderChangeRecordModel orderChangeRecordModel);
}

/*
 * Receives order details; getData runs on the main thread after onRequestFinish.
 */
package com.dorrotix.main.presenter.order.details;

import com.dorrotix.main.model.order.OrderDetailsModel;
import com.dorrotix.main.presenter.BaseListener;

public interface OrderDetailsListener extends BaseListener {
    // 回调
    void getData(OrderDetailsModel orderDetailsModel);
}

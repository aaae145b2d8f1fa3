/*
 * Receives the delivery response; getData runs on the main thread after onRequestFinish.
 */
package com.dorrotix.main.presenter.order.deliver;

import com.dorrotix.main.model.order.OrderDeliverModel;
import com.dorrotix.main.presenter.BaseListener;

public interface OrderDeliverListener extends BaseListener {
    // 回调
    public void getData(OrderDeliverModel model);
}

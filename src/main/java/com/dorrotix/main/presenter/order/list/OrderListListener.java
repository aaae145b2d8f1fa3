/*
 * Receives the order list; getData runs on the main thread after onRequestFinish.
 */
package com.dorrotix.main.presenter.order.list;

import com.dorrotix.main.model.order.OrderListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface OrderListListener extends BaseListener {
    // 回调
    void getData(OrderListModel orderListModel);
}

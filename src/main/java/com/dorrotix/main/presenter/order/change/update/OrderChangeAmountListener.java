/*
 * Receives the decoded reply of a successful amount change on the main thread; the other callbacks
 * come from BaseListener.
 */
package com.dorrotix.main.presenter.order.change.update;

import com.dorrotix.main.model.order.OrderChangeAmountModel;
import com.dorrotix.main.presenter.BaseListener;

public interface OrderChangeAmountListener extends BaseListener {
    void getData(OrderChangeAmountModel orderChangeAmountModel);
}

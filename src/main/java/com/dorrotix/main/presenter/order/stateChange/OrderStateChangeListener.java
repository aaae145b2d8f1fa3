/*
 * Receives the OrderStateChangeModel returned once a state change request succeeds.
 */
package com.dorrotix.main.presenter.order.stateChange;

import com.dorrotix.main.model.order.OrderStateChangeModel;
import com.dorrotix.main.presenter.BaseListener;

public interface OrderStateChangeListener extends BaseListener {
    void getData(OrderStateChangeModel orderStateChangeModel);
}

/*
 * Receives the decoded reply of a successful order completion on the main thread, plus
 * BaseListener's callbacks.
 */
package com.dorrotix.main.presenter.order.complete;

import com.dorrotix.main.model.order.OrderCompleteModel;
import com.dorrotix.main.presenter.BaseListener;

public interface OrderCompleteListener extends BaseListener {
    void getData(OrderCompleteModel orderCompleteModel);
}

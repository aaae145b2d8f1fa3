/*
 * Contract for sending a new order amount together with the order details; results reach an
 * OrderChangeAmountListener.
 */
package com.dorrotix.main.presenter.order.change.update;

import com.dorrotix.main.model.order.OrderDetailsModel;
import com.dorrotix.main.presenter.BasePresenter;

public interface OrderChangeAmountPresenter extends BasePresenter {
    void orderChangeAmount(Double changeAmount, OrderDetailsModel.Data bodyVo);
}

/*
 * Starts a delivery request from an OrderDeliverVo; the outcome reaches OrderDeliverListener.
 */
package com.dorrotix.main.presenter.order.deliver;

import com.dorrotix.main.model.order.OrderDeliverVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface OrderDeliverPresenter extends BasePresenter {
    void orderDeliver(OrderDeliverVo orderDeliverVo);
}

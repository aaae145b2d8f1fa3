/*
 * Receives the OrderPageModel holding a page of orders once a request succeeds.
 */
package com.dorrotix.main.presenter.order.page;

import com.dorrotix.main.model.order.OrderPageModel;
import com.dorrotix.main.presenter.BaseListener;

public interface OrderPageListener extends BaseListener {
    void getData(OrderPageModel orderPageModel);
}

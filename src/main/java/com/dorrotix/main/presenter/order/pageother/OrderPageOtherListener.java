/*
 * Gets the OrderPageModel produced by the orderPageOther request when it succeeds.
 */
package com.dorrotix.main.presenter.order.pageother;

import com.dorrotix.main.model.order.OrderPageModel;
import com.dorrotix.main.presenter.BaseListener;

public interface OrderPageOtherListener extends BaseListener {
    void getData(OrderPageModel orderPageModel);
}

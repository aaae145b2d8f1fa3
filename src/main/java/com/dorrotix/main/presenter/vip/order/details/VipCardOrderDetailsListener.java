/*
 * Callback for an order details request; getData receives the details model, after
 * onRequestFinish.
 */
package com.dorrotix.main.presenter.vip.order.details;

import com.dorrotix.main.model.vip.order.VipCardOrderDetailsModel;
import com.dorrotix.main.presenter.BaseListener;

public interface VipCardOrderDetailsListener extends BaseListener{
    void getData(VipCardOrderDetailsModel data);
}

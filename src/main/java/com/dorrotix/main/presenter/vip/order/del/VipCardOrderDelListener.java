/*
 * Callback for deleting an order; getData receives the delete response model, after
 * onRequestFinish.
 */
package com.dorrotix.main.presenter.vip.order.del;

import com.dorrotix.main.model.vip.order.VipCardOrderDelModel;
import com.dorrotix.main.presenter.BaseListener;

public interface VipCardOrderDelListener extends BaseListener{
    void getData(VipCardOrderDelModel data);
}

/*
 * Receives the OrderUpdateImgModel returned when the image update request succeeds.
 */
package com.dorrotix.main.presenter.order.updateimg;

import com.dorrotix.main.model.order.OrderUpdateImgModel;
import com.dorrotix.main.presenter.BaseListener;

public interface OrderUpdateImgListener extends BaseListener {
    void getData(OrderUpdateImgModel orderUpdateImgModel);
}

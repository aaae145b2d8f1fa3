/*
 * Receives a QR order-completion result; getData runs on the main thread after onRequestFinish.
 */
package com.dorrotix.main.presenter.order.completeByQr;

import com.dorrotix.main.model.order.OrderCompleteByQrModel;
import com.dorrotix.main.presenter.BaseListener;

public interface OrderCompleteByQrListener extends BaseListener {
    // 回调
    void getData(OrderCompleteByQrModel orderCompleteByQrModel);
}

/*
 * Receives the QR extraction result; getData runs on the main thread after onRequestFinish.
 */
package com.dorrotix.main.presenter.order.extract;

import com.dorrotix.main.model.order.ExtractQRCodeModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ExtractQRCodeListener extends BaseListener {
    // 回调
    void getData(ExtractQRCodeModel model);
}

/*
 * Callback that receives the CreateQrCodeModel produced by the QR code upload.
 */
package com.dorrotix.main.presenter.shop.createQrCode;

import com.dorrotix.main.model.shop.CreateQrCodeModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CreateQrCodeListener extends BaseListener {
    void getData(CreateQrCodeModel model);
}

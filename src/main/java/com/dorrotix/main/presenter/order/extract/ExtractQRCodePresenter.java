/*
 * Starts extraction for a QR code and trade number.
 */
package com.dorrotix.main.presenter.order.extract;

import com.dorrotix.main.presenter.BasePresenter;

public interface ExtractQRCodePresenter extends BasePresenter {
    void extractQRCode(String qrCode, String tradeNo);
}

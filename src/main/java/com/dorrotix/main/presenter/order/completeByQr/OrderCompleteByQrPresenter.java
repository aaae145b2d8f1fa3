/*
 * Starts a QR order completion from a parameter map; results reach the listener.
 */
package com.dorrotix.main.presenter.order.completeByQr;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface OrderCompleteByQrPresenter extends BasePresenter {
    void orderCompleteByQr(Map<String, Object> map);
}

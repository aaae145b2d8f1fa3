/*
 * Entry point for cancelling printing; the implementation sends its argument as a device id.
 */
package com.dorrotix.main.presenter.receipt.order.cancelprint;

import com.dorrotix.main.presenter.BasePresenter;

public interface CancelAllPrintPresenter extends BasePresenter {
    void cancelAllPrint(String orderNo);
}

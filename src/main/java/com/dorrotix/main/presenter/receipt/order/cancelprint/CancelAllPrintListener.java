/*
 * Callback contract for the cancel-print request, receiving the server's CancelAllPrintModel on
 * success.
 */
package com.dorrotix.main.presenter.receipt.order.cancelprint;

import com.dorrotix.main.model.receipt.CancelAllPrintModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CancelAllPrintListener extends BaseListener {
    void getData(CancelAllPrintModel model);
}

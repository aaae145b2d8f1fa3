/*
 * Receives the decoded reply of a successful refund application on the main thread, plus
 * BaseListener's callbacks.
 */
package com.dorrotix.main.presenter.refund.stock.apply;

import com.dorrotix.main.model.refund.stock.RefundApplyModel;
import com.dorrotix.main.presenter.BaseListener;

public interface RefundApplyListener extends BaseListener {
    void getData(RefundApplyModel refundApplyModel);
}

/*
 * Receives one decoded page of refunds on the main thread, plus BaseListener's callbacks.
 */
package com.dorrotix.main.presenter.refund.stock.list;

import com.dorrotix.main.model.refund.stock.RefundListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface RefundListListener extends BaseListener {
    void getData(RefundListModel refundListModel);
}

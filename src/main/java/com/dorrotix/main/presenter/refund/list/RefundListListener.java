/*
 * Callback for the refund list request; getData receives the returned list model.
 */
package com.dorrotix.main.presenter.refund.list;

import com.dorrotix.main.model.refund.RefundListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface RefundListListener extends BaseListener {
    void getData(RefundListModel model);
}

/*
 * Callback for the refuse-refund request; getData receives the server's response model.
 */
package com.dorrotix.main.presenter.refund.refuse;

import com.dorrotix.main.model.refund.RefuseRefundModel;
import com.dorrotix.main.presenter.BaseListener;

public interface RefuseRefundListener extends BaseListener {
    void getData(RefuseRefundModel model);
}

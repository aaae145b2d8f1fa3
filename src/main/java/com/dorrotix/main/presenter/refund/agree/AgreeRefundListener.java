/*
 * Callback for the agree-refund request; getData receives the server's response model.
 */
package com.dorrotix.main.presenter.refund.agree;

import com.dorrotix.main.model.refund.AgreeRefundModel;
import com.dorrotix.main.presenter.BaseListener;

public interface AgreeRefundListener extends BaseListener {
    void getData(AgreeRefundModel model);
}

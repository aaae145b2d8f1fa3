/*
 * Callback for the refund details request; getData receives the parsed details model.
 */
package com.dorrotix.main.presenter.refund.details;

import com.dorrotix.main.model.refund.RefundDetailsModel;
import com.dorrotix.main.presenter.BaseListener;

public interface RefundDetailsListener extends BaseListener {
    void getData(RefundDetailsModel model);
}

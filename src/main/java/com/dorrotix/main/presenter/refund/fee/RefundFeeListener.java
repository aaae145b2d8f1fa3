/*
 * Callback for the refund fee request; getData receives the fee model.
 */
package com.dorrotix.main.presenter.refund.fee;

import com.dorrotix.main.model.refund.RefundFeeModel;
import com.dorrotix.main.presenter.BaseListener;

public interface RefundFeeListener extends BaseListener {
    void getData(RefundFeeModel model);
}

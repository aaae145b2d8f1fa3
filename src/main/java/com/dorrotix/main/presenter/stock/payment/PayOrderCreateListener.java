/*
 * Callback through which a view receives the created payment order, beside the start, finish and
 * error calls from BaseListener.
 */
package com.dorrotix.main.presenter.stock.payment;

import com.dorrotix.main.model.stock.PayOrderCreateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface PayOrderCreateListener extends BaseListener {
    void getData(PayOrderCreateModel loginModel);
}

/*
 * Receives the PayOrderCreateModel result; start, finish and error callbacks come from
 * BaseListener.
 */
package com.dorrotix.main.presenter.stock.activity.createpayorder;

import com.dorrotix.main.model.stock.PayOrderCreateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CreateActivityPayOrderListener extends BaseListener{
    void getData(PayOrderCreateModel model);
}

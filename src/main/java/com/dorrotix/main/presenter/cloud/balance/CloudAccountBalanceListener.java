/*
 * Callback for the balance request: the BaseListener hooks plus getData, which receives the
 * CloudAccountBalanceModel.
 */
package com.dorrotix.main.presenter.cloud.balance;

import com.dorrotix.main.model.cloud.CloudAccountBalanceModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CloudAccountBalanceListener extends BaseListener {

    public void getData(CloudAccountBalanceModel requestObj);
}

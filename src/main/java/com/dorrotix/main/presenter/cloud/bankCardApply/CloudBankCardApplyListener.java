/*
 * Callback for the card application request: the BaseListener hooks plus getData, which receives
 * the CloudBankCardApplyModel.
 */
package com.dorrotix.main.presenter.cloud.bankCardApply;

import com.dorrotix.main.model.cloud.CloudBankCardApplyModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CloudBankCardApplyListener extends BaseListener {

    public void getData(CloudBankCardApplyModel requestObj);
}

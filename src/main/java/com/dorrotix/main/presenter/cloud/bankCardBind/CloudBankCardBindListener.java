/*
 * Callback for the card bind request: the BaseListener hooks plus getData, which receives the
 * CloudBankCardBindModel.
 */
package com.dorrotix.main.presenter.cloud.bankCardBind;

import com.dorrotix.main.model.cloud.CloudBankCardBindModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CloudBankCardBindListener extends BaseListener {

    public void getData(CloudBankCardBindModel requestObj);
}

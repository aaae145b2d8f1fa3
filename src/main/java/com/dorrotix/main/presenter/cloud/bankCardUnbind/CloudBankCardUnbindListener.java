/*
 * Callback contract for the unbind request; getData is handed the model from a successful reply.
 */
package com.dorrotix.main.presenter.cloud.bankCardUnbind;

import com.dorrotix.main.model.cloud.CloudBankCardUnbindModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CloudBankCardUnbindListener extends BaseListener {
    void getData(CloudBankCardUnbindModel model);
}

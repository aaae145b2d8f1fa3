/*
 * Callback contract for deposit records; getData receives the model from a successful reply.
 */
package com.dorrotix.main.presenter.cloud.depositRecord;

import com.dorrotix.main.model.cloud.DepositRecordModel;
import com.dorrotix.main.presenter.BaseListener;

public interface DepositRecordListener extends BaseListener {
    void getData(DepositRecordModel model);
}

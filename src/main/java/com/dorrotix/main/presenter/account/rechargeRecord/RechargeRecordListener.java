/*
 * Callback a view implements to receive recharge records; getData gets the model right after
 * onRequestFinish.
 */
package com.dorrotix.main.presenter.account.rechargeRecord;

import com.dorrotix.main.model.account.RechargeRecordModel;
import com.dorrotix.main.presenter.BaseListener;

public interface RechargeRecordListener extends BaseListener {
    void getData(RechargeRecordModel rechargeRecordModel);
}

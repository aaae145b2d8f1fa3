/*
 * Adds a success callback for the transaction-record request to the start, finish and error
 * callbacks inherited from BaseListener.
 */
package com.dorrotix.main.presenter.account.transRecord;

import com.dorrotix.main.model.account.TransRecordModel;
import com.dorrotix.main.presenter.BaseListener;

public interface TransRecordListener extends BaseListener {
    /**
     * 获取流水请求成功
     */
    void getData(TransRecordModel model);
}

/*
 * Receives the transfer result model via getData, called right after onRequestFinish on success.
 */
package com.dorrotix.main.presenter.account.trans.mer.trans;

import com.dorrotix.main.model.account.TransMerModel;
import com.dorrotix.main.presenter.BaseListener;

public interface TransMerListener extends BaseListener{
    void getData(TransMerModel transRecordModel);
}

/*
 * Callback receiving a page of transfer records via getData, called right after onRequestFinish.
 */
package com.dorrotix.main.presenter.account.trans.mer.record;

import com.dorrotix.main.model.account.TransMerRecordModel;
import com.dorrotix.main.presenter.BaseListener;

public interface TransMerRecordListener extends BaseListener {
    void getData(TransMerRecordModel transRecordModel);
}

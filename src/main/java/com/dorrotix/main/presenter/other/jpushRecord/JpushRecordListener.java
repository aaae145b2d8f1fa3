/*
 * Callback target for JpushRecordImple, which receives the JpushRecordModel on the main thread
 * after onRequestFinish.
 */
package com.dorrotix.main.presenter.other.jpushRecord;

import com.dorrotix.main.model.other.JpushRecordModel;
import com.dorrotix.main.presenter.BaseListener;

public interface JpushRecordListener extends BaseListener {
    void getData(JpushRecordModel jpushRecordModel);
}

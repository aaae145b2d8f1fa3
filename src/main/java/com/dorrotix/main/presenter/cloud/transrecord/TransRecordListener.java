/*
 * Callback contract through which a transaction-record request hands its parsed model to the view.
 */
package com.dorrotix.main.presenter.cloud.transrecord;

import com.dorrotix.main.model.cloud.TransRecordModel;
import com.dorrotix.main.presenter.BaseListener;

public interface TransRecordListener extends BaseListener {

    void getData(TransRecordModel transRecordModel);
}

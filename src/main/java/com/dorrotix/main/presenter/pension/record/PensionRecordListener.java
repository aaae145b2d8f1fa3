/*
 * Callbacks that receive the pension recharge records on top of the base start, finish and error
 * hooks.
 */
package com.dorrotix.main.presenter.pension.record;

import com.dorrotix.main.model.pension.PensionRecordModel;
import com.dorrotix.main.presenter.BaseListener;

public interface PensionRecordListener extends BaseListener {

    void getData(PensionRecordModel pensionRecordModel);
}

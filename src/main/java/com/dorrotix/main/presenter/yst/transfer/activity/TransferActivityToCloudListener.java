/*
 * Receives the activity-to-cloud transfer reply, with getData carrying the parsed
 * TransferToCloudModel.
 */
package com.dorrotix.main.presenter.yst.transfer.activity;

import com.dorrotix.main.model.yst.TransferToCloudModel;
import com.dorrotix.main.presenter.BaseListener;

public interface TransferActivityToCloudListener extends BaseListener {
    void getData(TransferToCloudModel model);
}

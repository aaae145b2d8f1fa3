/*
 * Receives the decoded reply of a successful transfer on the main thread, plus BaseListener's
 * callbacks.
 */
package com.dorrotix.main.presenter.yst.transfer.transferToCloud;

import com.dorrotix.main.model.yst.TransferToCloudModel;
import com.dorrotix.main.presenter.BaseListener;

public interface TransferToCloudListener extends BaseListener {
    void getData(TransferToCloudModel transferToCloudModel);
}

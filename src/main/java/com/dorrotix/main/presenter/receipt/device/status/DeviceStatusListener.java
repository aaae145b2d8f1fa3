/*
 * Callback contract for the status query, receiving the DeviceStatusModel on success.
 */
package com.dorrotix.main.presenter.receipt.device.status;

import com.dorrotix.main.model.receipt.DeviceStatusModel;
import com.dorrotix.main.presenter.BaseListener;

public interface DeviceStatusListener extends BaseListener {
    void getData(DeviceStatusModel model);
}

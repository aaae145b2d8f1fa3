/*
 * Callback contract for the device list request, adding delivery of the loaded DeviceListModel.
 */
package com.dorrotix.main.presenter.receipt.device.list;

import com.dorrotix.main.model.receipt.DeviceListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface DeviceListListener extends BaseListener {
    void getData(DeviceListModel model);
}

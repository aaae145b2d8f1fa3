/*
 * Callback contract for setting the default device, receiving the server's SetDefaultDeviceModel
 * on success.
 */
package com.dorrotix.main.presenter.receipt.device.setdefault;

import com.dorrotix.main.model.receipt.SetDefaultDeviceModel;
import com.dorrotix.main.presenter.BaseListener;

public interface SetDefaultDeviceListener extends BaseListener {
    void getData(SetDefaultDeviceModel model);
}

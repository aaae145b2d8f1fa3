/*
 * Callback contract that adds delivery of the delete-device response to the base callbacks.
 */
package com.dorrotix.main.presenter.receipt.device.del;

import com.dorrotix.main.model.receipt.DeviceDelModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * 删除设备回调
 */
public interface DeviceDelListener extends BaseListener {

    void getData(DeviceDelModel model);

}

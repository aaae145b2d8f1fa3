/*
 * Callback contract that adds delivery of the add-device response to the base callbacks.
 */
package com.dorrotix.main.presenter.receipt.device.add;

import com.dorrotix.main.model.receipt.DeviceAddModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * 添加设备回调
 */
public interface  DeviceAddListener extends BaseListener{

    void getData(DeviceAddModel model);

}

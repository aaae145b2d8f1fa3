/*
 * Callback contract that adds delivery of the response to a device configuration update to the
 * base callbacks.
 */
package com.dorrotix.main.presenter.receipt.device.config.update;

import com.dorrotix.main.model.receipt.DeviceConfigUpdateModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * 修改设备配置回调
 */
public interface  DeviceConfigUpdateListener extends BaseListener{

    void getData(DeviceConfigUpdateModel model);

}

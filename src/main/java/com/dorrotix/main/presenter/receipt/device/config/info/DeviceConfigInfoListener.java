/*
 * Callback contract that adds delivery of the fetched device configuration model to the base
 * callbacks.
 */
package com.dorrotix.main.presenter.receipt.device.config.info;

import com.dorrotix.main.model.receipt.DeviceConfigInfoMoel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * 设备配置信息回调
 */
public interface  DeviceConfigInfoListener extends BaseListener{

    void getData(DeviceConfigInfoMoel model);

}

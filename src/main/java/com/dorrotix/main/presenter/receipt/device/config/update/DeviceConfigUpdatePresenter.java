/*
 * Contract for sending a device configuration update described by a value object.
 */
package com.dorrotix.main.presenter.receipt.device.config.update;

import com.dorrotix.main.model.receipt.DeviceConfigUpdateVo;
import com.dorrotix.main.presenter.BasePresenter;

/**
 * 修改设备配置信息Presenter
 */
public interface  DeviceConfigUpdatePresenter extends BasePresenter{

    void deviceConfigUpdate(DeviceConfigUpdateVo vo);
}

/*
 * Contract for requesting a device's configuration using its config id.
 */
package com.dorrotix.main.presenter.receipt.device.config.info;

import com.dorrotix.main.presenter.BasePresenter;

/**
 * 设备配置信息Presenter
 */
public interface  DeviceConfigInfoPresenter extends BasePresenter{

    void deviceConfigInfo(String configId);
}

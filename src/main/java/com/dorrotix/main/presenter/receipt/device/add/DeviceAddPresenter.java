/*
 * Contract for adding a device, described by a value object, to the store.
 */
package com.dorrotix.main.presenter.receipt.device.add;

import com.dorrotix.main.model.receipt.DeviceAddVo;
import com.dorrotix.main.presenter.BasePresenter;

/**
 * 添加设备Presenter
 */
public interface  DeviceAddPresenter extends BasePresenter{

    void deviceAdd(DeviceAddVo vo);
}

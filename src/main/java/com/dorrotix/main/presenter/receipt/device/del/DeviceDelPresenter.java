/*
 * Contract for deleting a device, identified together with its store's id.
 */
package com.dorrotix.main.presenter.receipt.device.del;

import com.dorrotix.main.presenter.BasePresenter;

/**
 * 删除设备Presenter
 */
public interface DeviceDelPresenter extends BasePresenter {

    void deviceDel(String deviceId,String storeId);
}

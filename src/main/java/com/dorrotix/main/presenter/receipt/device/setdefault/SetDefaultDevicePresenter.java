/*
 * Entry point for marking a device, by id, as the default for a store.
 */
package com.dorrotix.main.presenter.receipt.device.setdefault;

import com.dorrotix.main.presenter.BasePresenter;

public interface SetDefaultDevicePresenter extends BasePresenter {
    void setDefaultDevice(String storeId, String deviceId);
}

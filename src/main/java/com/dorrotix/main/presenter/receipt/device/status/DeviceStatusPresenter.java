/*
 * Entry point for requesting the status of one device within a store.
 */
package com.dorrotix.main.presenter.receipt.device.status;

import com.dorrotix.main.presenter.BasePresenter;

public interface DeviceStatusPresenter extends BasePresenter {
    void deviceStatus(String storeId, String deviceId);
}

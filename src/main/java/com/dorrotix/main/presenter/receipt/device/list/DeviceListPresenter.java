/*
 * Entry point a view calls to request the devices of a store by id.
 */
package com.dorrotix.main.presenter.receipt.device.list;

import com.dorrotix.main.presenter.BasePresenter;

public interface DeviceListPresenter extends BasePresenter {
    void deviceList(String storeId);
}

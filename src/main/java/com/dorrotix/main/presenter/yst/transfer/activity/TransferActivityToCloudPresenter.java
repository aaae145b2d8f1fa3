/*
 * Contract for starting a transfer from the activity account into the cloud account with a
 * parameter map.
 */
package com.dorrotix.main.presenter.yst.transfer.activity;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface TransferActivityToCloudPresenter extends BasePresenter {
    void transferActivityToCloud(Map<String, Object> map);
}

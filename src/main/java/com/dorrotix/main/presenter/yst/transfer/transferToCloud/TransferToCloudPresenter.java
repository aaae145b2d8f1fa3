/*
 * Contract for transferring funds to the cloud account with a map the implementation signs.
 */
package com.dorrotix.main.presenter.yst.transfer.transferToCloud;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface TransferToCloudPresenter extends BasePresenter {
    void transferToCloud(Map<String, Object> map);
}

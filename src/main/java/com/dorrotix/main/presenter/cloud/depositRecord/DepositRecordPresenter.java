/*
 * Entry point a view calls to load deposit records with its parameters.
 */
package com.dorrotix.main.presenter.cloud.depositRecord;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface DepositRecordPresenter extends BasePresenter {
    void depositRecord(Map<String, Object> map);
}

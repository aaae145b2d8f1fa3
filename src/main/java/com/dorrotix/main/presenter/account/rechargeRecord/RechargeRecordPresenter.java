/*
 * Contract for requesting recharge records with a page map and a parameter map.
 */
package com.dorrotix.main.presenter.account.rechargeRecord;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface RechargeRecordPresenter extends BasePresenter{
    void rechargeRecord(Map<String, Object> page, Map<String, Object> map);
}

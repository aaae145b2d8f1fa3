/*
 * Contract for fetching sub-accounts with a data map and a separate header map.
 */
package com.dorrotix.main.presenter.subAccount.list;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface SubAccountListPresenter extends BasePresenter {

    void subAccountList(Map<String, Object> dataMap, Map<String, Object> headerMap);

}

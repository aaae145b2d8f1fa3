/*
 * Presenter contract for the transaction-record request, where callers pass the request parameters
 * and the headers as separate maps.
 */
package com.dorrotix.main.presenter.account.transRecord;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface TransRecordPresenter extends BasePresenter{
    void transRecord(Map<String, Object> paramsMap, Map<String, Object> headersMap);
}

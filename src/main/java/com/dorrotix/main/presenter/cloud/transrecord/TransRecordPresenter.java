/*
 * Contract for starting a transaction-record request from a map of request parameters.
 */
package com.dorrotix.main.presenter.cloud.transrecord;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface TransRecordPresenter extends BasePresenter {

    /**
     * 来往账户明细
     */
    void transRecord(Map<String,Object> params);
}

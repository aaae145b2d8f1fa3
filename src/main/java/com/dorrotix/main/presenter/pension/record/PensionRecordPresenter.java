/*
 * Contract for fetching pension recharge records, with header values and request parameters kept
 * in separate maps.
 */
package com.dorrotix.main.presenter.pension.record;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * @desc 功能描述：养老充值记录
 */

public interface PensionRecordPresenter extends BasePresenter {

    void pensionRecord(Map<String, Object> header, Map<String, Object> params);

}

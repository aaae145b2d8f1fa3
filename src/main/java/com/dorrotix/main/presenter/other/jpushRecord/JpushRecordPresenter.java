/*
 * Contract for sending a jpushRecord request with separate body parameters and header values.
 */
package com.dorrotix.main.presenter.other.jpushRecord;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface JpushRecordPresenter  extends BasePresenter{

    void jpushRecord(Map<String, Object> reqMap, Map<String, Object> reqHeaderMap);
}

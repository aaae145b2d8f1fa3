/*
 * Contract for loading transfer records by page number and page size, filtered by a
 * TransMerRecordVo object.
 */
package com.dorrotix.main.presenter.account.trans.mer.record;

import com.dorrotix.main.model.account.TransMerRecordVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface TransMerRecordPresenter extends BasePresenter{
    void transMerRecord(Integer page, Integer pageSize, TransMerRecordVo transMerRecordVo);
}

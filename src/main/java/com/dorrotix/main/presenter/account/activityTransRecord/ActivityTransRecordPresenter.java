/*
 * Presenter contract for requesting activity transaction records by page number, page size and an
 * ActivityTransRecordVo.
 */
package com.dorrotix.main.presenter.account.activityTransRecord;

import com.dorrotix.main.model.account.ActivityTransRecordVo;
import com.dorrotix.main.presenter.BasePresenter;

/**
 * 活动交易记录
 *
 */

public interface ActivityTransRecordPresenter extends BasePresenter {
    void activityTransRecord(Integer pageNum, Integer pageSize, ActivityTransRecordVo vo);
}

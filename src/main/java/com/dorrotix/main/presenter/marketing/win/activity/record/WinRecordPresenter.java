/*
 * Entry point that starts a record request described by a WinRecordVo object.
 */
package com.dorrotix.main.presenter.marketing.win.activity.record;

import com.dorrotix.main.model.marketing.win.activity.WinRecordVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface WinRecordPresenter extends BasePresenter{

    void winRecord(WinRecordVo vo);

}

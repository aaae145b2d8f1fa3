/*
 * Callback that receives the WinRecordModel through getData, alongside the BaseListener callbacks.
 */
package com.dorrotix.main.presenter.marketing.win.activity.record;

import com.dorrotix.main.model.marketing.win.activity.WinRecordModel;
import com.dorrotix.main.presenter.BaseListener;

public interface WinRecordListener extends BaseListener{

    void getData(WinRecordModel vo);

}

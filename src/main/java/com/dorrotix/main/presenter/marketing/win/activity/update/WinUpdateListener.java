/*
 * Callback that receives the WinUpdateModel through getData, alongside the BaseListener callbacks.
 */
package com.dorrotix.main.presenter.marketing.win.activity.update;

import com.dorrotix.main.model.marketing.win.activity.WinUpdateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface WinUpdateListener extends BaseListener{

    void getData(WinUpdateModel vo);

}

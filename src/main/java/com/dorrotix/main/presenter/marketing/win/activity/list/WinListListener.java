/*
 * Callback that receives the WinListModel through getData, alongside the BaseListener callbacks.
 */
package com.dorrotix.main.presenter.marketing.win.activity.list;

import com.dorrotix.main.model.marketing.win.activity.WinListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface WinListListener extends BaseListener{

    void getData(WinListModel vo);

}

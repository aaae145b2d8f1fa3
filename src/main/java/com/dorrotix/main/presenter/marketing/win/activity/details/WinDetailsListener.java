/*
 * Callback interface that adds getData, which receives the WinDetailsModel from a response, to
 * BaseListener.
 */
package com.dorrotix.main.presenter.marketing.win.activity.details;

import com.dorrotix.main.model.marketing.win.activity.WinDetailsModel;
import com.dorrotix.main.presenter.BaseListener;

public interface WinDetailsListener extends BaseListener {
    void getData(WinDetailsModel data);

}

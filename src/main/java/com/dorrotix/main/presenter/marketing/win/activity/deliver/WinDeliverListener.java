/*
 * Callback interface that adds getData, which receives the WinDeliverModel from a response, to
 * BaseListener.
 */
package com.dorrotix.main.presenter.marketing.win.activity.deliver;

import com.dorrotix.main.model.marketing.win.activity.WinDeliverModel;
import com.dorrotix.main.presenter.BaseListener;

public interface WinDeliverListener extends BaseListener {
    void getData(WinDeliverModel data);

}

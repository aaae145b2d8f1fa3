/*
 * Callback interface that adds getData, which receives the WinDelModel from a response, to
 * BaseListener.
 */
package com.dorrotix.main.presenter.marketing.win.activity.del;

import com.dorrotix.main.model.marketing.win.activity.WinDelModel;
import com.dorrotix.main.presenter.BaseListener;

public interface WinDelListener extends BaseListener {
    void getData(WinDelModel data);
}

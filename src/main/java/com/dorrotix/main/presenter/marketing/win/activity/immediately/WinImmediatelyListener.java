/*
 * Callback that adds getData for the WinImmediatelyModel to the shared BaseListener callbacks.
 */
package com.dorrotix.main.presenter.marketing.win.activity.immediately;

import com.dorrotix.main.model.marketing.win.activity.WinImmediatelyModel;
import com.dorrotix.main.presenter.BaseListener;

public interface WinImmediatelyListener extends BaseListener{

    void getData(WinImmediatelyModel model);

}

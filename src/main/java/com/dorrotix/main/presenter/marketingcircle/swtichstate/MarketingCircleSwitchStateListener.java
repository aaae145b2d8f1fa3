/*
 * Callback contract for the switch-state query, adding getData for the state model.
 */
package com.dorrotix.main.presenter.marketingcircle.swtichstate;

import com.dorrotix.main.model.marketingcircle.MarketingCircleSwitchStateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface MarketingCircleSwitchStateListener extends BaseListener {
    void getData(MarketingCircleSwitchStateModel data);
}

/*
 * Declares the query for one station's switch state.
 */
package com.dorrotix.main.presenter.marketingcircle.swtichstate;

import com.dorrotix.main.presenter.BasePresenter;

public interface MarketingCircleSwitchStatePresenter extends BasePresenter {
    void marketingCircleSwitchState(String stationId);
}

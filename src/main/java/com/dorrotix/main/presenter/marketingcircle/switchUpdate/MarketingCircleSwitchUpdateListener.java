/*
 * Callback contract for the switch-update request: BaseListener's hooks plus getData for the
 * update model.
 */
package com.dorrotix.main.presenter.marketingcircle.switchUpdate;

import com.dorrotix.main.model.marketingcircle.MarketingCircleSwitchUpdateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface MarketingCircleSwitchUpdateListener extends BaseListener {
    void getData(MarketingCircleSwitchUpdateModel data);
}

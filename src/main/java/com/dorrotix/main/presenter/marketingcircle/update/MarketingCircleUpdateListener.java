/*
 * Callback contract for the update request: BaseListener's hooks plus getData for the update
 * model.
 */
package com.dorrotix.main.presenter.marketingcircle.update;

import com.dorrotix.main.model.marketingcircle.MarketingCircleUpdateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface MarketingCircleUpdateListener extends BaseListener {
    void getData(MarketingCircleUpdateModel data);
}

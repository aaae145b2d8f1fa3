package com.dorrotix.main.presenter.marketingcircle.details;

import com.dorrotix.main.model.marketingcircle.MarketingCircleDetailsModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * Receives the loaded entry details on the main thread.
 */
public interface MarketingCircleDetailsListener extends BaseListener {
    void getData(MarketingCircleDetailsModel model);
}

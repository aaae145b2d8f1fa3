/*
 * Receives the delete result through getData; start, finish and error callbacks come from
 * BaseListener.
 */
package com.dorrotix.main.presenter.marketingcircle.del;

import com.dorrotix.main.model.marketingcircle.MarketingCircleDelModel;
import com.dorrotix.main.presenter.BaseListener;

public interface MarketingCircleDelListener extends BaseListener {
    void getData(MarketingCircleDelModel model);
}

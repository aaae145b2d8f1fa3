/*
 * Receives the update-failed response model on success; start, finish and error callbacks come
 * from BaseListener.
 */
package com.dorrotix.main.presenter.marketingcircle.failed;

import com.dorrotix.main.model.marketingcircle.MarketingCircleUpdateFailedModel;
import com.dorrotix.main.presenter.BaseListener;

public interface MarketingCircleUpdateFailedListener extends BaseListener {

    void getData(MarketingCircleUpdateFailedModel model);

}

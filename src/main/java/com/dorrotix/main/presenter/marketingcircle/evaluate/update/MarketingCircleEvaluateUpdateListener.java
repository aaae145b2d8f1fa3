/*
 * Receives the parsed evaluate-update model; the presenter calls getData only after
 * onRequestFinish.
 */
package com.dorrotix.main.presenter.marketingcircle.evaluate.update;

import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateUpdateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface MarketingCircleEvaluateUpdateListener extends BaseListener {

    void getData(MarketingCircleEvaluateUpdateModel model);

}

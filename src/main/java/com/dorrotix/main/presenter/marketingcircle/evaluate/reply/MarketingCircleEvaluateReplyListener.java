/*
 * getData receives the reply submission's result model; start, finish and error callbacks are
 * inherited from BaseListener.
 */
package com.dorrotix.main.presenter.marketingcircle.evaluate.reply;

import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateReplyModel;
import com.dorrotix.main.presenter.BaseListener;

public interface MarketingCircleEvaluateReplyListener extends BaseListener {
    void getData(MarketingCircleEvaluateReplyModel model);
}

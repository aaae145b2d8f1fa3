/*
 * getData receives the comment submission's result model; start, finish and error callbacks are
 * inherited from BaseListener.
 */
package com.dorrotix.main.presenter.marketingcircle.evaluate.comment;

import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateCommentModel;
import com.dorrotix.main.presenter.BaseListener;

public interface MarketingCircleEvaluateCommentListener extends BaseListener {
    void getData(MarketingCircleEvaluateCommentModel model);
}

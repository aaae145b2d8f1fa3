/*
 * getData receives the loaded evaluation list model; start, finish and error callbacks are
 * inherited from BaseListener.
 */
package com.dorrotix.main.presenter.marketingcircle.evaluate.list;

import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface MarketingCircleEvaluateListListener extends BaseListener {
    void getData(MarketingCircleEvaluateListModel model);
}

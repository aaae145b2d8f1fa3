/*
 * Contract for starting an evaluate-update request identified by a single text id.
 */
package com.dorrotix.main.presenter.marketingcircle.evaluate.update;

import com.dorrotix.main.presenter.BasePresenter;

public interface MarketingCircleEvaluateUpdatePresenter extends BasePresenter {

    void marketingCircleEvaluateUpdate(String textId);

}

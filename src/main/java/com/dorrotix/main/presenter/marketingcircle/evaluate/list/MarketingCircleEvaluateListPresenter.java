/*
 * Entry point for loading the evaluations of the marketing circle with the given id.
 */
package com.dorrotix.main.presenter.marketingcircle.evaluate.list;

import com.dorrotix.main.presenter.BasePresenter;

public interface MarketingCircleEvaluateListPresenter extends BasePresenter {
    void marketingCircleEvaluateList(Long id);
}

/*
 * Contract for requesting the details of one evaluation by its id.
 */
package com.dorrotix.main.presenter.evaluate.details;

import com.dorrotix.main.presenter.BasePresenter;

public interface EvaluateDetailsPresenter extends BasePresenter {
    void evaluateDetails(String  evaluateId);
}

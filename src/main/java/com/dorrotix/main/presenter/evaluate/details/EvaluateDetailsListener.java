/*
 * Callback for a loaded evaluation details model; start, finish and error signals come from
 * BaseListener.
 */
package com.dorrotix.main.presenter.evaluate.details;

import com.dorrotix.main.model.evaluate.EvaluateDetailsModel;
import com.dorrotix.main.presenter.BaseListener;

public interface EvaluateDetailsListener extends BaseListener {
    void getData(EvaluateDetailsModel model);
}

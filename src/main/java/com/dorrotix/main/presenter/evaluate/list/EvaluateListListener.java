/*
 * Callback that receives an evaluation list model, plus the BaseListener request signals.
 */
package com.dorrotix.main.presenter.evaluate.list;

import com.dorrotix.main.model.evaluate.EvaluateListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface EvaluateListListener extends BaseListener {
    void getData(EvaluateListModel model);
}

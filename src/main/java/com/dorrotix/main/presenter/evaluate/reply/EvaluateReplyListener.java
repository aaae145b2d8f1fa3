/*
 * Callback receiving the reply model, on top of the BaseListener request signals.
 */
package com.dorrotix.main.presenter.evaluate.reply;

import com.dorrotix.main.model.evaluate.EvaluateReplyModel;
import com.dorrotix.main.presenter.BaseListener;

public interface EvaluateReplyListener extends BaseListener {
    void getData(EvaluateReplyModel model);
}

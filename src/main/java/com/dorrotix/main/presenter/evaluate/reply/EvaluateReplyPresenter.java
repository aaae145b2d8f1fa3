/*
 * Contract for posting an evaluation reply from a map of request parameters.
 */
package com.dorrotix.main.presenter.evaluate.reply;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface EvaluateReplyPresenter extends BasePresenter {
    void evaluateReply(Map<String, Object> map);
}

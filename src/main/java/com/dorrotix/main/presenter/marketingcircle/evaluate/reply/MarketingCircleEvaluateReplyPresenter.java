/*
 * Entry point for submitting a reply to an evaluation, with the request fields carried by a
 * MarketingCircleEvaluateReplyVo.
 */
package com.dorrotix.main.presenter.marketingcircle.evaluate.reply;

import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateReplyVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface MarketingCircleEvaluateReplyPresenter extends BasePresenter {
    void marketingCircleEvaluateReply(MarketingCircleEvaluateReplyVo vo);
}

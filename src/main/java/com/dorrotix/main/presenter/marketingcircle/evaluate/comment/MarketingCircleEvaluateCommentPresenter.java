/*
 * Entry point for submitting an evaluation comment, with all request fields carried by a
 * MarketingCircleEvaluateCommentVo.
 */
package com.dorrotix.main.presenter.marketingcircle.evaluate.comment;

import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateCommentVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface MarketingCircleEvaluateCommentPresenter extends BasePresenter {
    void marketingCircleEvaluateComment(MarketingCircleEvaluateCommentVo vo);
}

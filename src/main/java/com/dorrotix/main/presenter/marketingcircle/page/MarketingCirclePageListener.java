/*
 * Callback contract for the page request, adding getData for the page model to BaseListener's
 * hooks.
 */
package com.dorrotix.main.presenter.marketingcircle.page;

import com.dorrotix.main.model.marketingcircle.MarketingCirclePageModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * 营销圈列表
 */
public interface MarketingCirclePageListener extends BaseListener {
    void getData(MarketingCirclePageModel data);
}

/*
 * Declares the entry point that submits an update described by a MarketingCircleUpdateVo value
 * object.
 */
package com.dorrotix.main.presenter.marketingcircle.update;

import com.dorrotix.main.model.marketingcircle.MarketingCircleUpdateVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface MarketingCircleUpdatePresenter extends BasePresenter {
    void marketingCircleUpdate(MarketingCircleUpdateVo marketingCircleUpdateVo);
}

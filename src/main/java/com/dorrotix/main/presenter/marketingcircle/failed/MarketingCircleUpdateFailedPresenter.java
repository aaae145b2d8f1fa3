/*
 * Contract for sending a MarketingCircleUpdateFailedVo, which is passed unchanged as the single
 * argument to the API service call.
 */
package com.dorrotix.main.presenter.marketingcircle.failed;

import com.dorrotix.main.model.marketingcircle.MarketingCircleUpdateFailedVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface MarketingCircleUpdateFailedPresenter extends BasePresenter {

    void marketingCircleUpdateFailed(MarketingCircleUpdateFailedVo data);

}

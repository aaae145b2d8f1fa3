/*
 * Contract for submitting a marketing circle addition, with its data held in a
 * MarketingCircleAddVo.
 */
package com.dorrotix.main.presenter.marketingcircle.add;

import com.dorrotix.main.model.marketingcircle.MarketingCircleAddVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface MarketingCircleAddPresenter extends BasePresenter{

	void marketingCircleAdd(MarketingCircleAddVo marketingCircleAddVo);
}

/*
 * Receives the marketing circle add response; start, finish and error callbacks come from
 * BaseListener.
 */
package com.dorrotix.main.presenter.marketingcircle.add;

import com.dorrotix.main.model.marketingcircle.MarketingCircleAddModel;
import com.dorrotix.main.presenter.BaseListener;

public interface MarketingCircleAddListener extends BaseListener {

	void getData(MarketingCircleAddModel marketingCircleAddModel);
}

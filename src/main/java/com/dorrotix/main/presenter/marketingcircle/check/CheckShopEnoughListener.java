/*
 * Receives the check result model; start, finish and error callbacks come from BaseListener.
 */
package com.dorrotix.main.presenter.marketingcircle.check;

import com.dorrotix.main.model.marketingcircle.CheckShopEnoughModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CheckShopEnoughListener extends BaseListener {

	void getData(CheckShopEnoughModel checkShopEnoughModel);
}

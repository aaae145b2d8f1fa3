/*
 * Contract for the check, which takes its request parameters as a string-keyed map.
 */
package com.dorrotix.main.presenter.marketingcircle.check;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface CheckShopEnoughPresenter extends BasePresenter{

	void checkShopEnough(Map<String, Object> vasCode);
}

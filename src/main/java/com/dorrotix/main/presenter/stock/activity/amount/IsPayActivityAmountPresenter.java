/*
 * Entry point a screen calls to check an activity item, taking the activity type and the fdId.
 */
package com.dorrotix.main.presenter.stock.activity.amount;

import com.dorrotix.main.presenter.BasePresenter;

/**
 * Description:判断是否有钱购买活动商品
 */

public interface IsPayActivityAmountPresenter extends BasePresenter {

    void isPayActivityAmount(String activityType, String fdId);

}

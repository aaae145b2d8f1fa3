/*
 * Callback contract for the activity payment check; getData receives the IsPayActivityAmountModel
 * after onRequestFinish.
 */
package com.dorrotix.main.presenter.stock.activity.amount;

import com.dorrotix.main.model.stock.IsPayActivityAmountModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * Description:判断是否有钱购买活动商品
 */

public interface IsPayActivityAmountListener extends BaseListener {
    void getData(IsPayActivityAmountModel model);
}

/*
 * Callback contract for placing an activity order; getData receives the CreateActivityOrderModel
 * once onRequestFinish has been called.
 */
package com.dorrotix.main.presenter.stock.activity.createorder;

import com.dorrotix.main.model.stock.CreateActivityOrderModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * Description:活动下单
 */

public interface CreateActivityOrderListener extends BaseListener {
    void getData(CreateActivityOrderModel model);
}

/*
 * Callback contract for logistic-change results: getData receives the WinChangeLogisticModel, and
 * the remaining notices are inherited from BaseListener.
 */
package com.dorrotix.main.presenter.marketing.win.activity.changelogistic;

import com.dorrotix.main.model.marketing.win.activity.WinChangeLogisticModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * Description: 物流信息修改 数据监听
 */
public interface WinChangeLogisticListener extends BaseListener {

    void getData(WinChangeLogisticModel model);
}

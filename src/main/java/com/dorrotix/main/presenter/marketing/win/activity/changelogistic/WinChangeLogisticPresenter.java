/*
 * Contract for a presenter that changes the logistic number associated with a winId.
 */
package com.dorrotix.main.presenter.marketing.win.activity.changelogistic;

import com.dorrotix.main.presenter.BasePresenter;

/**
 * Description: 物流信息修改 契约类
 */
public interface WinChangeLogisticPresenter extends BasePresenter {

    void winChangeLogistic(Integer winId, String logisticNumber);
}

/*
 * Contract for a presenter that submits a WinCreateVo to create an activity.
 */
package com.dorrotix.main.presenter.marketing.win.activity.create;

import com.dorrotix.main.model.marketing.win.activity.WinCreateVo;
import com.dorrotix.main.presenter.BasePresenter;

/**
 * Description: 活动创建 契约类
 */
public interface WinCreatePresenter extends BasePresenter {

    void winCreate(WinCreateVo vo);
}

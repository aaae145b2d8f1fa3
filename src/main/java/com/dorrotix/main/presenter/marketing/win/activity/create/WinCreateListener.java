/*
 * Callback contract for activity creation results; getData receives the WinCreateModel, and other
 * notices come from BaseListener.
 */
package com.dorrotix.main.presenter.marketing.win.activity.create;

import com.dorrotix.main.model.marketing.win.activity.WinCreateModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * Description: 活动创建 数据监听
 */
public interface WinCreateListener extends BaseListener {

    void getData(WinCreateModel model);
}

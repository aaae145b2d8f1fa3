package com.dorrotix.main.presenter.yst.accountInfo;

import com.dorrotix.main.model.yst.YstAccountInfoModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * @desc 监听者
 */
public interface YstAccountInfoListener extends BaseListener {
    /**
     * 接口回调方法
     * @param data
     */
    public void getData(YstAccountInfoModel data);
}

package com.dorrotix.main.presenter.yst.balance;

import com.dorrotix.main.model.yst.YstBalanceModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * @desc 监听者
 */
public interface YstBalanceListener extends BaseListener {
    /**
     * 接口回调方法
     * @param data
     */
    public void getData(YstBalanceModel data);
}

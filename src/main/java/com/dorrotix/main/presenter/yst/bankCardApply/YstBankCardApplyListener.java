package com.dorrotix.main.presenter.yst.bankCardApply;

import com.dorrotix.main.model.yst.YstBankCardApplyModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * @desc 监听者
 */
public interface YstBankCardApplyListener extends BaseListener {
    /**
     * 接口回调方法
     * @param data
     */
    public void getData(YstBankCardApplyModel data);
}

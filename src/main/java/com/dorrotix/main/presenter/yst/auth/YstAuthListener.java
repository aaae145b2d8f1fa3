package com.dorrotix.main.presenter.yst.auth;

import com.dorrotix.main.model.yst.YstAuthModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * @desc 监听者
 */
public interface YstAuthListener extends BaseListener {
    /**
     * 接口回调方法
     * @param params
     */
    public void getData(YstAuthModel params);
}

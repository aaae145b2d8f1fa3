package com.dorrotix.main.presenter.seckill.create;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * 创建限时购接口
 */
public interface SeckillCreatePresenter extends BasePresenter {

    /**
     * 创建限时购接口
     * @param parameter
     */
    void seckillCreate(Map<String, Object> parameter);
}

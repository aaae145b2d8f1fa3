package com.dorrotix.main.presenter.seckill.changeState;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * 限时购特卖,活动,商品修改状态接口
 */
public interface SeckillChangeStatePresenter extends BasePresenter {

    /**
     * 限时购特卖,活动,商品修改状态接口
     * @param parameter
     */
    void seckillChangeState(Map<String, Object> parameter);
}

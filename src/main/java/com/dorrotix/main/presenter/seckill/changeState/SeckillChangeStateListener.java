package com.dorrotix.main.presenter.seckill.changeState;

import com.dorrotix.main.model.seckill.SeckillChangeStateModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * 限时购特卖,活动,商品修改状态接口
 */
public interface SeckillChangeStateListener extends BaseListener {

    /**
     * 数据回调
     * @param seckillChangeStateModel
     */
    void getData(SeckillChangeStateModel seckillChangeStateModel);
}

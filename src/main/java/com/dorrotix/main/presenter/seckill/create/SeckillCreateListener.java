package com.dorrotix.main.presenter.seckill.create;

import com.dorrotix.main.model.seckill.SeckillCreateModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * 创建限时购接口
 */
public interface SeckillCreateListener extends BaseListener {

    /**
     * 数据回调
     * @param seckillCreateModel
     */
    void getData(SeckillCreateModel seckillCreateModel);
}

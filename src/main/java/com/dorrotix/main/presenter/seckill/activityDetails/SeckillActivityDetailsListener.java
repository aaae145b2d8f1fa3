package com.dorrotix.main.presenter.seckill.activityDetails;

import com.dorrotix.main.model.seckill.SeckillActivityDetailsModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * 获取限时购销详情接口
 */
public interface SeckillActivityDetailsListener extends BaseListener {

    /**
     * 数据回调
     * @param seckillActivityDetailsModel
     */
    void getData(SeckillActivityDetailsModel seckillActivityDetailsModel);
}

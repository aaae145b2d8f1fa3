/*
 * Contract for requesting a seckill activity's details by its id.
 */
package com.dorrotix.main.presenter.seckill.activityDetails;

import com.dorrotix.main.presenter.BasePresenter;

/**
 * 限时购销详情接口
 */
public interface SeckillActivityDetailsPresenter extends BasePresenter {

    void seckillActivityDetails(String id);
}

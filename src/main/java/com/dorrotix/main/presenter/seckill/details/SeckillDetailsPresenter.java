/*
 * Entry point for fetching one seckill activity's details by seckill id and rule id.
 */
package com.dorrotix.main.presenter.seckill.details;

import com.dorrotix.main.presenter.BasePresenter;

public interface SeckillDetailsPresenter extends BasePresenter {
    void seckillDetails(String seckillId, String ruleId);
}

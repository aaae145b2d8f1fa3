/*
 * Contract a view calls to list a shop's seckill entries with a given state.
 */
package com.dorrotix.main.presenter.seckill.listByState;

import com.dorrotix.main.presenter.BasePresenter;

public interface SeckillListByStatePresenter extends BasePresenter {
    void seckillListByState(String shopId,Integer state);
}

/*
 * Contract a view calls to load a shop's expired seckill list.
 */
package com.dorrotix.main.presenter.seckill.listExpire;

import com.dorrotix.main.presenter.BasePresenter;

public interface SeckillListExpirePresenter extends BasePresenter {

    void seckillListExpire(String shopId);

}

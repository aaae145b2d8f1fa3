/*
 * Contract a view calls to load every seckill entry for a shop.
 */
package com.dorrotix.main.presenter.seckill.listAll;

import com.dorrotix.main.presenter.BasePresenter;

public interface SeckillListAllPresenter extends BasePresenter {

    void seckillListAll(String shopId);

}

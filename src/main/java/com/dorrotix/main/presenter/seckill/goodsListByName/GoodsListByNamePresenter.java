/*
 * Contract a view calls to ask for a shop's goods matching a name.
 */
package com.dorrotix.main.presenter.seckill.goodsListByName;

import com.dorrotix.main.presenter.BasePresenter;

public interface GoodsListByNamePresenter extends BasePresenter {

    void goodsListByName(String shopId,String name);

}

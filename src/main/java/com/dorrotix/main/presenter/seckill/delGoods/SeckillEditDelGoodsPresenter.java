/*
 * Entry point for removing one goods item, identified by goodsId, from the seckill given by
 * seckillId.
 */
package com.dorrotix.main.presenter.seckill.delGoods;

import com.dorrotix.main.presenter.BasePresenter;

public interface SeckillEditDelGoodsPresenter extends BasePresenter {
    void seckillEditDelGoods(String seckillId, String goodsId);
}

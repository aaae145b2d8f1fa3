/*
 * Callbacks for removing goods from a seckill: the base start, finish and error hooks plus
 * getData.
 */
package com.dorrotix.main.presenter.seckill.delGoods;

import com.dorrotix.main.model.seckill.SeckillEditDelGoodsModel;
import com.dorrotix.main.presenter.BaseListener;

public interface SeckillEditDelGoodsListener extends BaseListener {
    void getData(SeckillEditDelGoodsModel bean);
}

package com.dorrotix.main.presenter.seckill.addGoods;

import com.dorrotix.main.model.seckill.SeckillEditAddGoodsModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * 编辑新增限时购商品列表接口
 */
public interface SeckillEditAddGoodsListener extends BaseListener {

    /**
     * 数据回调
     * @param seckillEditAddGoodsModel
     */
    void getData(SeckillEditAddGoodsModel seckillEditAddGoodsModel);
}

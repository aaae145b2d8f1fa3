package com.dorrotix.main.presenter.seckill.addGoods;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * 编辑新增限时购商品列表接口
 */
public interface SeckillEditAddGoodsPresenter extends BasePresenter {

    /**
     * 编辑新增限时购商品列表接口
     * @param parameter
     */
    void seckillEditAddGoods(Map<String, Object> parameter);
}

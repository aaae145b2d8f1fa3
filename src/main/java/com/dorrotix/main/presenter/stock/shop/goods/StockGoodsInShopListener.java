package com.dorrotix.main.presenter.stock.shop.goods;

import com.dorrotix.main.model.stock.StockGoodsInShopModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * Function: 门店下架商品信息查询 相关功能的接口声明
 * Module: StockGoodsInShopListener
 */
public interface StockGoodsInShopListener extends BaseListener {

    /**
     * 获取数据
     */
    void getData (StockGoodsInShopModel result);
}

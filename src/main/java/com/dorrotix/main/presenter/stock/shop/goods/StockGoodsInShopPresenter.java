package com.dorrotix.main.presenter.stock.shop.goods;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * Function: 门店下架商品信息查询 相关功能的接口声明
 * Module: StockGoodsInShopPresenter
 */
public interface StockGoodsInShopPresenter extends BasePresenter {


    /**
     * 门店下架商品信息查询 相关功能
     */
    void stockGoodsInShop(Map<String, Object> reqObject);

}

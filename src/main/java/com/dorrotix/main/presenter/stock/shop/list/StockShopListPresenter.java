package com.dorrotix.main.presenter.stock.shop.list;

import com.dorrotix.main.presenter.BasePresenter;

/**
 * Function: 门店列表信息查询 相关功能的接口声明
 * Module: StockShopListPresenter
 */
public interface StockShopListPresenter extends BasePresenter {


    /**
     * 门店列表信息查询 相关功能
     */
    void stockShopList(String reqVo);

}

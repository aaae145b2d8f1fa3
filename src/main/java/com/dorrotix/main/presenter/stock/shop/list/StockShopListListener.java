package com.dorrotix.main.presenter.stock.shop.list;

import com.dorrotix.main.model.stock.StockShopListModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * Function: 门店列表信息查询 相关功能的接口声明
 * Module: StockShopListListener
 */
public interface StockShopListListener extends BaseListener {

    /**
     * 获取数据
     */
    void getData (StockShopListModel result);
}

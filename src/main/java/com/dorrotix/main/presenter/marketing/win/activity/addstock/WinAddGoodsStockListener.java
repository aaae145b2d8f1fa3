/*
 * Callback contract for restock results; getData carries the response, while start, finish and
 * error notices come from BaseListener.
 */
package com.dorrotix.main.presenter.marketing.win.activity.addstock;

import com.dorrotix.main.model.marketing.win.goods.WinAddGoodsStockModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * Description: 商品补货 数据监听
 */
public interface WinAddGoodsStockListener extends BaseListener {

    void getData(WinAddGoodsStockModel model);
}

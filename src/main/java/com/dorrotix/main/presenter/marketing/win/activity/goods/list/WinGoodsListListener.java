/*
 * Callback interface that adds getData, which receives the WinGoodsListModel from a response, to
 * BaseListener.
 */
package com.dorrotix.main.presenter.marketing.win.activity.goods.list;

import com.dorrotix.main.model.marketing.win.goods.WinGoodsListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface WinGoodsListListener extends BaseListener {
    void getData(WinGoodsListModel data);
}

/*
 * Callback contract for this package's goods list: getData receives GoodsListModel, and
 * BaseListener supplies the rest.
 */
package com.dorrotix.main.presenter.goods.newgoods.list;

import com.dorrotix.main.model.goods.GoodsListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GoodsListListener extends BaseListener {
    void getData(GoodsListModel goodsListModel);
}

/*
 * Callback contract for the goods type list request, adding a callback for the loaded list.
 */
package com.dorrotix.main.presenter.goods.type.list;

import com.dorrotix.main.model.goods.type.GoodsTypeListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GoodsTypeListListener extends BaseListener{
    void getData(GoodsTypeListModel data);
}

/*
 * Callback contract for the goods type creation request, adding a callback for the server's reply.
 */
package com.dorrotix.main.presenter.goods.type.create;

import com.dorrotix.main.model.goods.type.GoodsTypeCreateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GoodsTypeCreateListener extends BaseListener{
    void getData(GoodsTypeCreateModel data);
}

/*
 * Callback contract for the goods type deletion request, adding a callback for the deletion reply.
 */
package com.dorrotix.main.presenter.goods.type.del;

import com.dorrotix.main.model.goods.type.GoodsTypeDeleteModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GoodsTypeDeleteListener extends BaseListener{
    void getData(GoodsTypeDeleteModel data);
}

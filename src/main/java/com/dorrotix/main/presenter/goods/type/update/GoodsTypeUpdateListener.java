/*
 * Callback contract for a goods type update; getData receives the response model.
 */
package com.dorrotix.main.presenter.goods.type.update;

import com.dorrotix.main.model.goods.type.GoodsTypeUpdateModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * 类型更新
 */
public interface GoodsTypeUpdateListener extends BaseListener {
    void getData(GoodsTypeUpdateModel goodsTypeUpdateModel);

}

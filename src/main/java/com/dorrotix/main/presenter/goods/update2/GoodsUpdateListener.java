/*
 * Callback contract for this goods update; getData receives the response model.
 */
package com.dorrotix.main.presenter.goods.update2;

import com.dorrotix.main.model.goods.GoodsUpdateModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * 商品更新
 */
public interface GoodsUpdateListener extends BaseListener {
    void getData(GoodsUpdateModel goodsUpdateModel);

}

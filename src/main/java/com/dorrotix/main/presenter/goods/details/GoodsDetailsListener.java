/*
 * Callback contract for goods details: getData receives the model, and BaseListener supplies
 * start, finish and error.
 */
package com.dorrotix.main.presenter.goods.details;

import com.dorrotix.main.model.goods.GoodsDetailsModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GoodsDetailsListener extends BaseListener {
    void getData(GoodsDetailsModel goodsDetailsModel);
}

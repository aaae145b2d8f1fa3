/*
 * Receives the goods details for one id; getData is called at most once per request, after the
 * finish callback.
 */
package com.dorrotix.main.presenter.stock.goods.myGoodsDetails;

import com.dorrotix.main.model.stock.MyStockGoodsDetailsNewModel;
import com.dorrotix.main.presenter.BaseListener;

public interface MyStockGoodsDetailsListener extends BaseListener {
    void getData(MyStockGoodsDetailsNewModel myStockGoodsDetailsNewModel);
}

/*
 * Receives the result of the goods-by-name query: getData gets the model on success, while start,
 * finish and error reporting come from BaseListener.
 */
package com.dorrotix.main.presenter.seckill.goodsListByName;

import com.dorrotix.main.model.seckill.GoodsListByNameModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GoodsListByNameListener extends BaseListener{

    void getData(GoodsListByNameModel goodsListByNameModel);

}

/*
 * Callbacks for the category goods list request: the base start, finish and error hooks plus
 * getData for the list model.
 */
package com.dorrotix.main.presenter.seckill.goodsListByCategory;

import com.dorrotix.main.model.seckill.GoodsListByCategoryModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GoodsListByCategoryListener extends BaseListener {
    void getData(GoodsListByCategoryModel bean);
}

/*
 * Receives the reply to a goods creation request; start, finish and error hooks come from
 * BaseListener.
 */
package com.dorrotix.main.presenter.goods.create;

import com.dorrotix.main.model.goods.GoodsCreateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GoodsCreateListener extends BaseListener {

    public void getData(GoodsCreateModel goodsCreateModel);
}

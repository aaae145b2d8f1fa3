/*
 * Receives the add-stock request's lifecycle signals from BaseListener, and its result model
 * through getData.
 */
package com.dorrotix.main.presenter.goods.surprise.addstock;

import com.dorrotix.main.model.goods.surprise.SurpriseGoodsAddStockModel;
import com.dorrotix.main.presenter.BaseListener;

public interface SurpriseGoodsAddStockListener extends BaseListener {
    void getData(SurpriseGoodsAddStockModel model);
}

/*
 * Receives the add request's lifecycle signals through BaseListener, and the add result model
 * through getData.
 */
package com.dorrotix.main.presenter.goods.surprise.add;

import com.dorrotix.main.model.goods.surprise.SurpriseGoodsAddModel;
import com.dorrotix.main.presenter.BaseListener;

public interface SurpriseGoodsAddListener extends BaseListener {
    void getData(SurpriseGoodsAddModel model);
}

/*
 * Receives the delete request's lifecycle signals through BaseListener, and the delete result
 * model through getData.
 */
package com.dorrotix.main.presenter.goods.surprise.del;

import com.dorrotix.main.model.goods.surprise.SurpriseGoodsDelModel;
import com.dorrotix.main.presenter.BaseListener;

public interface SurpriseGoodsDelListener extends BaseListener {
    void getData(SurpriseGoodsDelModel model);
}

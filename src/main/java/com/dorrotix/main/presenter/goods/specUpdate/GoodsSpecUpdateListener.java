/*
 * Receives the update's start, finish and error signals from BaseListener, and the result model
 * through getData.
 */
package com.dorrotix.main.presenter.goods.specUpdate;

import com.dorrotix.main.model.goods.GoodsSpecUpdateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GoodsSpecUpdateListener extends BaseListener {
    void getData(GoodsSpecUpdateModel model);
}

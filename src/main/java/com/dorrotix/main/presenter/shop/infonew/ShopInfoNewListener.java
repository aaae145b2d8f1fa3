/*
 * Callback for shop info results: getData receives the model on success, right after
 * onRequestFinish.
 */
package com.dorrotix.main.presenter.shop.infonew;

import com.dorrotix.main.model.shop.ShopInfoNewModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ShopInfoNewListener extends BaseListener{
    void getData(ShopInfoNewModel model);
}

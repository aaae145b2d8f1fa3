/*
 * Callback interface that adds getData, which receives the GoodsByWinModel from a response, to
 * BaseListener.
 */
package com.dorrotix.main.presenter.marketing.win.activity.goods.win;

import com.dorrotix.main.model.marketing.win.goods.GoodsByWinModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GoodsByWinListener extends BaseListener {
    void getData(GoodsByWinModel data);

}

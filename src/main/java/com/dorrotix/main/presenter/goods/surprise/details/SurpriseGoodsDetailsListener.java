/*
 * Callback contract for the surprise goods details request, adding a data callback to the shared
 * base listener.
 */
package com.dorrotix.main.presenter.goods.surprise.details;

import com.dorrotix.main.model.goods.surprise.SurpriseGoodsDetailsModel;
import com.dorrotix.main.presenter.BaseListener;

public interface SurpriseGoodsDetailsListener extends BaseListener{
    void getData(SurpriseGoodsDetailsModel data);
}

/*
 * Callback contract for the surprise goods page request, extending the base listener with a page
 * callback.
 */
package com.dorrotix.main.presenter.goods.surprise.page;

import com.dorrotix.main.model.goods.surprise.SurpriseGoodsPageModel;
import com.dorrotix.main.presenter.BaseListener;

public interface SurpriseGoodsPageListener extends BaseListener{
    void getData(SurpriseGoodsPageModel data);
}

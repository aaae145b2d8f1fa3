/*
 * Receives the add-goods response model after a successful request; other callbacks are inherited
 * from BaseListener.
 */
package com.dorrotix.main.presenter.marketingcircle.goods.add;

import com.dorrotix.main.model.marketingcircle.MarketingCircleAddGoodsModel;
import com.dorrotix.main.presenter.BaseListener;

public interface MarketingCircleAddGoodsListener extends BaseListener {

    void getData(MarketingCircleAddGoodsModel model);

}

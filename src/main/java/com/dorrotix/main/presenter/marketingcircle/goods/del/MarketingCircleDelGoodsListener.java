/*
 * Receives the delete-goods response model after success; other callbacks come from BaseListener.
 */
package com.dorrotix.main.presenter.marketingcircle.goods.del;

import com.dorrotix.main.model.marketingcircle.MarketingCircleDelGoodsModel;
import com.dorrotix.main.presenter.BaseListener;

public interface MarketingCircleDelGoodsListener extends BaseListener {

    void getData(MarketingCircleDelGoodsModel model);

}

/*
 * Callbacks a view implements to receive the outcome of adding distribution goods.
 */
package com.dorrotix.main.presenter.distribution.goodsAdd;

import com.dorrotix.main.model.distribution.DisGoodsAddModel;
import com.dorrotix.main.presenter.BaseListener;

public interface DistributionGoodsAddListener extends BaseListener{
    /**
     * Delivered on the main thread once onRequestFinish has run.
     */
    void getData(DisGoodsAddModel model);
}

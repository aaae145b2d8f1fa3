/*
 * Callbacks a view implements to receive the outcome of deleting distribution goods.
 */
package com.dorrotix.main.presenter.distribution.goodsDel;

import com.dorrotix.main.model.distribution.DisGoodsDelModel;
import com.dorrotix.main.presenter.BaseListener;

public interface DistributionGoodsDelListener extends BaseListener {
    /**
     * Receives the parsed delete response on the main thread.
     */
    void getData(DisGoodsDelModel model);
}

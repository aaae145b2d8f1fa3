/*
 * Callback contract for the goods shelf request, adding result delivery to BaseListener.
 */
package com.dorrotix.main.presenter.goods.shelf;

import com.dorrotix.main.model.goods.GoodsShelfModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GoodsShelfListener extends BaseListener {
    /**
     * Receives the response model on the main thread.
     */
    void getData(GoodsShelfModel goodsShelfModel);
}

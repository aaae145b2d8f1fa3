/*
 * Callback contract for the goods spec creation request, adding result delivery to BaseListener.
 */
package com.dorrotix.main.presenter.goods.specCreate;

import com.dorrotix.main.model.goods.GoodsSpecCreateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GoodsSpecCreateListener extends BaseListener {
    /**
     * Receives the creation response on the main thread.
     */
    void getData(GoodsSpecCreateModel goodsSpecCreateModel);
}

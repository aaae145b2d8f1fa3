/*
 * Callback contract for the goods spec delete request, adding result delivery to BaseListener.
 */
package com.dorrotix.main.presenter.goods.specDelete;

import com.dorrotix.main.model.goods.GoodsSpecDeleteModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GoodsSpecDeleteListener extends BaseListener {
    /**
     * Receives the delete response on the main thread.
     */
    void getData(GoodsSpecDeleteModel goodsSpecDeleteModel);
}

/*
 * Receives the reply to a goods deletion; start, finish and error hooks come from BaseListener.
 */
package com.dorrotix.main.presenter.goods.delete;

import com.dorrotix.main.model.goods.GoodsDeleteModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GoodsDeleteListener extends BaseListener {

    public void getData(GoodsDeleteModel GoodsDeleteModel);
}

/*
 * Callbacks a view implements to receive the supply-side distribution goods list.
 */
package com.dorrotix.main.presenter.distribution.listsupply;

import com.dorrotix.main.model.distribution.DisGoodsListSupplyModel;
import com.dorrotix.main.presenter.BaseListener;

public interface DisGoodsListSupplyListener extends BaseListener{
    /**
     * Called on the main thread after onRequestFinish with the parsed response.
     */
    void getData(DisGoodsListSupplyModel model);
}

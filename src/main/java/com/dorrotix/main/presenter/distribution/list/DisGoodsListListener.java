/*
 * Callbacks a view implements to receive a distribution goods list.
 */
package com.dorrotix.main.presenter.distribution.list;

import com.dorrotix.main.model.distribution.DisGoodsListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface DisGoodsListListener extends BaseListener{
    /**
     * Called on the main thread with the parsed list response.
     */
    void getData(DisGoodsListModel model);
}

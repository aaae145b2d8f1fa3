/*
 * Receives the spec-list request's lifecycle signals through BaseListener, and the fetched model
 * through getData.
 */
package com.dorrotix.main.presenter.goods.specList;

import com.dorrotix.main.model.goods.GoodsSpecListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GoodsSpecListListener extends BaseListener {
    void getData(GoodsSpecListModel model);
}

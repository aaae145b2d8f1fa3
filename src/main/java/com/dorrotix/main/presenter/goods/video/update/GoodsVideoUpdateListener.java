/*
 * Callback for the video edit: getData receives the parsed GoodsVideoUpdateModel from the server.
 */
package com.dorrotix.main.presenter.goods.video.update;

import com.dorrotix.main.model.goods.GoodsVideoUpdateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GoodsVideoUpdateListener extends BaseListener{
    void getData(GoodsVideoUpdateModel goodsVideoUpdateModel);
}

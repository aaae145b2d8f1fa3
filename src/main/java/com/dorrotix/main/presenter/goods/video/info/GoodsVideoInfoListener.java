/*
 * Callback contract for a video info request; getData receives the response model.
 */
package com.dorrotix.main.presenter.goods.video.info;

import com.dorrotix.main.model.goods.GoodsVideoInfoModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GoodsVideoInfoListener extends BaseListener {
    void getData(GoodsVideoInfoModel model);
}

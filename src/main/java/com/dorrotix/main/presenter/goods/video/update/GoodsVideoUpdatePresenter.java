/*
 * Contract for presenters that submit a GoodsVideoUpdateVo for the goods video update request.
 */
package com.dorrotix.main.presenter.goods.video.update;

import com.dorrotix.main.model.goods.GoodsVideoUpdateVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface GoodsVideoUpdatePresenter extends BasePresenter{
    void goodsVideoUpdate(GoodsVideoUpdateVo goodsVideoUpdateVo);
}

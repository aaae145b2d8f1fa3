/*
 * Entry point a screen calls to update goods from a GoodsCreateVo.
 */
package com.dorrotix.main.presenter.goods.update2;

import com.dorrotix.base.entity.goods.GoodsCreateVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface GoodsUpdatePresenter extends BasePresenter {
    /**
     * 更新商品
     */
    void goodsUpdate(GoodsCreateVo vo);
}

/*
 * Declares goods creation, taking a GoodsCreateVo from the base entity package.
 */
package com.dorrotix.main.presenter.goods.create;

import com.dorrotix.base.entity.goods.GoodsCreateVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface GoodsCreatePresenter extends BasePresenter {

    void goodsCreate(GoodsCreateVo goodsCreateVo);
}

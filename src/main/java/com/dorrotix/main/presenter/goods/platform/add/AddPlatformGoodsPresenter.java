/*
 * Entry point for submitting an AddPlatformGoodsVo. AddPlatformGoodsImple implements it by calling
 * the service's addPlatformGoods.
 */
package com.dorrotix.main.presenter.goods.platform.add;

import com.dorrotix.main.model.goods.AddPlatformGoodsVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface AddPlatformGoodsPresenter extends BasePresenter {
    void addPlatformGoodsBatch(AddPlatformGoodsVo addPlatformGoodsVo);
}

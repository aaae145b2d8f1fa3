/*
 * Callback contract for adding platform goods: getData receives AddPlatformGoodsModel, and
 * BaseListener supplies start, finish and error.
 */
package com.dorrotix.main.presenter.goods.platform.add;

import com.dorrotix.main.model.goods.AddPlatformGoodsModel;
import com.dorrotix.main.presenter.BaseListener;

public interface AddPlatformGoodsListener extends BaseListener {
    void getData(AddPlatformGoodsModel addPlatformGoodsModel);
}

/*
 * Callback for shop application results: getData gets the response model after onRequestFinish.
 */
package com.dorrotix.main.presenter.shop.physicalShopApply;

import com.dorrotix.main.model.shop.PhysicalShopApplyModel;
import com.dorrotix.main.presenter.BaseListener;

public interface PhysicalShopApplyListener extends BaseListener{
    void getData(PhysicalShopApplyModel physicalShopApplyModel);
}

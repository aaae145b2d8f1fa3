/*
 * Callback for shop list results: getData receives the list model once loading has finished.
 */
package com.dorrotix.main.presenter.shop.physicalShopList;

import com.dorrotix.main.model.shop.PhysicalShopListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface PhysicalShopListListener extends BaseListener{
    void getData(PhysicalShopListModel physicalShopListModel);
}

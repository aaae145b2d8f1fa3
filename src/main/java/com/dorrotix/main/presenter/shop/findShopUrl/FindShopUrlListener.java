/*
 * FindShopUrlImple calls getData on the main thread after onRequestFinish, with the returned
 * model.
 */
package com.dorrotix.main.presenter.shop.findShopUrl;

import com.dorrotix.main.model.shop.FindShopUrlModel;
import com.dorrotix.main.presenter.BaseListener;

public interface FindShopUrlListener extends BaseListener {
    void getData(FindShopUrlModel findShopUrlModel);
}

/*
 * Receives the shop page result of a FifthGShopPageImple request on the main thread.
 */
package com.dorrotix.main.presenter.marketing.fifth.shop;

import com.dorrotix.main.model.marketing.fifth.FifthGShopPageModel;
import com.dorrotix.main.presenter.BaseListener;

public interface FifthGShopPageListener extends BaseListener {
    void getData(FifthGShopPageModel fifthGShopPageModel);
}

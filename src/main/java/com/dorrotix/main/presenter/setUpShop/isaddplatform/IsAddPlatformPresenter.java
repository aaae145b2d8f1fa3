/*
 * Entry point a view calls to query isAddPlatform for a shop id and senderCode.
 */
package com.dorrotix.main.presenter.setUpShop.isaddplatform;

import com.dorrotix.main.presenter.BasePresenter;

public interface IsAddPlatformPresenter extends BasePresenter {
    void isAddPlatform(String shopId, String senderCode);
}

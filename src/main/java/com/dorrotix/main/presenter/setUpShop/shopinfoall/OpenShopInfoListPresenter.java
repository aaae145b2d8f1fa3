/*
 * Presenter contract with one method that requests open-shop info by branch company ids.
 */
package com.dorrotix.main.presenter.setUpShop.shopinfoall;

import com.dorrotix.main.presenter.BasePresenter;

public interface OpenShopInfoListPresenter extends BasePresenter {

    void openShopInfoList(String branchCompanyIds);

}

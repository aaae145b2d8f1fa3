/*
 * Entry point for requesting a page of pick-up addresses by page number, size and keyword.
 */
package com.dorrotix.main.presenter.decorate.pickup.page;

import com.dorrotix.main.presenter.BasePresenter;

public interface PickUpAddressPagePresenter extends BasePresenter {
    void pickUpAddressPage(Integer pageNum, Integer pageSize, String keyWord);
}

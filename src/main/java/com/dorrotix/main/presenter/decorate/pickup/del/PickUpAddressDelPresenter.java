/*
 * Entry point for deleting a pick-up address by id, extending BasePresenter.
 */
package com.dorrotix.main.presenter.decorate.pickup.del;

import com.dorrotix.main.presenter.BasePresenter;

public interface PickUpAddressDelPresenter extends BasePresenter {

    void pickUpAddressDel(Long id);
}

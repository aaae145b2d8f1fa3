/*
 * Entry point for submitting a PickUpAddressAddVo as a new pick-up address, extending
 * BasePresenter.
 */
package com.dorrotix.main.presenter.decorate.pickup.add;

import com.dorrotix.main.model.decorate.PickUpAddressAddVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface PickUpAddressAddPresenter extends BasePresenter {
    void pickUpAddressAdd(PickUpAddressAddVo pickUpAddressAddVo);
}

/*
 * Entry point that sends an edited pick-up address, given as a value object, to the platform API.
 */
package com.dorrotix.main.presenter.decorate.pickup.update;

import com.dorrotix.main.model.decorate.PickUpAddressAddVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface PickUpAddressUpdatePresenter extends BasePresenter {

    void pickUpAddressUpdate(PickUpAddressAddVo pickUpAddressAddVo);
}

/*
 * Receives the update result: getData gets the server reply after onRequestFinish.
 */
package com.dorrotix.main.presenter.decorate.pickup.update;

import com.dorrotix.main.model.decorate.PickUpAddressAddModel;
import com.dorrotix.main.presenter.BaseListener;

public interface PickUpAddressUpdateListener extends BaseListener{
    void getData(PickUpAddressAddModel pickUpAddressAddModel);
}

/*
 * Callback contract for deleting a pick-up address; the reply arrives as a PickUpAddressAddModel.
 */
package com.dorrotix.main.presenter.decorate.pickup.del;

import com.dorrotix.main.model.decorate.PickUpAddressAddModel;
import com.dorrotix.main.presenter.BaseListener;

public interface PickUpAddressDelListener extends BaseListener {
    void getData(PickUpAddressAddModel pickUpAddressAddModel);
}

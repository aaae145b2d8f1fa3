/*
 * Callback contract for adding a pick-up address; getData receives the server's
 * PickUpAddressAddModel reply.
 */
package com.dorrotix.main.presenter.decorate.pickup.add;

import com.dorrotix.main.model.decorate.PickUpAddressAddModel;
import com.dorrotix.main.presenter.BaseListener;

public interface PickUpAddressAddListener extends BaseListener {
    void getData(PickUpAddressAddModel pickUpAddressAddModel);
}

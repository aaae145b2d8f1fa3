/*
 * Callback contract for the pick-up address page; getData receives one PickUpAddressPageModel per
 * successful request.
 */
package com.dorrotix.main.presenter.decorate.pickup.page;

import com.dorrotix.main.model.decorate.PickUpAddressPageModel;
import com.dorrotix.main.presenter.BaseListener;

public interface PickUpAddressPageListener extends BaseListener {
    void getData(PickUpAddressPageModel pickUpAddressPageModel);
}

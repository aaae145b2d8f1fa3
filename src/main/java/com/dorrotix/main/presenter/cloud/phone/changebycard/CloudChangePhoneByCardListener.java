/*
 * Callback contract for the change-phone-by-card request, adding getData for the response model to
 * the base listener's callbacks.
 */
package com.dorrotix.main.presenter.cloud.phone.changebycard;

import com.dorrotix.main.model.cloud.CloudChangePhoneByCardModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CloudChangePhoneByCardListener extends BaseListener {

    void getData(CloudChangePhoneByCardModel cloudChangePhoneByCardModel);

}

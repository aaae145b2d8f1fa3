/*
 * Callback contract for the confirm-change request, adding getData for its model to the base
 * listener's callbacks.
 */
package com.dorrotix.main.presenter.cloud.phone.confirmchange;

import com.dorrotix.main.model.cloud.CloudConfirmChangePhoneByCardModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CloudConfirmChangePhoneByCardListener extends BaseListener {

    void getData(CloudConfirmChangePhoneByCardModel cloudConfirmChangePhoneByCardModel);

}

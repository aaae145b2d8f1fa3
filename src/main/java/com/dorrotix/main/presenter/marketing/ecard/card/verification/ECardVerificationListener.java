/*
 * Callback contract for verification; getData gets the ECardVerificationModel after
 * onRequestFinish.
 */
package com.dorrotix.main.presenter.marketing.ecard.card.verification;

import com.dorrotix.main.model.marketing.ecard.order.ECardVerificationModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ECardVerificationListener extends BaseListener {

    void getData(ECardVerificationModel model);
}

/*
 * Entry point for asking the store API to verify the e-card with this id.
 */
package com.dorrotix.main.presenter.marketing.ecard.card.verification;

import com.dorrotix.main.presenter.BasePresenter;

public interface ECardVerificationPresenter extends BasePresenter {

    void eCardVerification(Integer id);

}

/*
 * Callback contract for the signing request, where getData receives the SignAgreementModel
 * returned on success.
 */
package com.dorrotix.main.presenter.agreement.sign;

import com.dorrotix.main.model.agreement.SignAgreementModel;
import com.dorrotix.main.presenter.BaseListener;

public interface SignAgreementListener extends BaseListener {
    void getData(SignAgreementModel model);
}

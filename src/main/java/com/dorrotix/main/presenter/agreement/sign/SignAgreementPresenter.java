/*
 * Presenter contract that submits an agreement signature described by a SignAgreementVo.
 */
package com.dorrotix.main.presenter.agreement.sign;

import com.dorrotix.main.model.agreement.SignAgreementVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface SignAgreementPresenter extends BasePresenter {
    void signAgreement(SignAgreementVo vo);
}

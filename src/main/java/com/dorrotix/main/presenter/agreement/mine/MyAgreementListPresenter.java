/*
 * Presenter contract that starts the my-agreement list request from the MyAgreementListVo it sends
 * to the service.
 */
package com.dorrotix.main.presenter.agreement.mine;

import com.dorrotix.main.model.agreement.MyAgreementListVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface MyAgreementListPresenter extends BasePresenter {
    void myAgreementList(MyAgreementListVo vo);
}

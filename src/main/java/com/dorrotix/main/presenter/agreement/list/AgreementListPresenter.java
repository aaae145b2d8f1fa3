/*
 * Presenter contract that starts an agreement-list request for a given alphabet string.
 */
package com.dorrotix.main.presenter.agreement.list;

import com.dorrotix.main.presenter.BasePresenter;

public interface AgreementListPresenter extends BasePresenter {
    void agreementList(String alphabet);
}

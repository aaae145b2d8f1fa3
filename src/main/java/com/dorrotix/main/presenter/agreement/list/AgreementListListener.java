/*
 * Callback contract for the agreement-list request, where getData receives the parsed
 * AgreementListModel on success.
 */
package com.dorrotix.main.presenter.agreement.list;

import com.dorrotix.main.model.agreement.AgreementListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface AgreementListListener extends BaseListener {
    void getData(AgreementListModel model);
}

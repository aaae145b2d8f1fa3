/*
 * Callback contract for the my-agreement list request, adding getData for the successful
 * MyAgreementListModel.
 */
package com.dorrotix.main.presenter.agreement.mine;

import com.dorrotix.main.model.agreement.MyAgreementListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface MyAgreementListListener extends BaseListener {
    void getData(MyAgreementListModel model);
}

/*
 * Callback contract for the bank card list request; getData receives the model from a successful
 * reply.
 */
package com.dorrotix.main.presenter.cloud.bankCardList;

import com.dorrotix.main.model.cloud.CloudBankCardListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CloudBankCardListListener extends BaseListener {
    void getData(CloudBankCardListModel model);
}

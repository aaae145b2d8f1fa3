/*
 * Receives the GetTokenCustomerModel; GetTokenCustomerImple calls onRequestFinish just before
 * getData.
 */
package com.dorrotix.main.presenter.account.getTokenCustomer;

import com.dorrotix.main.model.account.GetTokenCustomerModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GetTokenCustomerListener extends BaseListener {

    public void getData(GetTokenCustomerModel data);
}

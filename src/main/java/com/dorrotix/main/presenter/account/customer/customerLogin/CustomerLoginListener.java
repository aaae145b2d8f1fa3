/*
 * Callback for a customer login; getData receives the CustomerLoginModel from the store service.
 */
package com.dorrotix.main.presenter.account.customer.customerLogin;

import com.dorrotix.main.model.account.CustomerLoginModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CustomerLoginListener extends BaseListener {
    void getData(CustomerLoginModel customerLoginModel);
}

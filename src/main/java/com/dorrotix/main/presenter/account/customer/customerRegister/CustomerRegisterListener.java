/*
 * Callback the registration presenter uses to hand the server's CustomerRegisterModel to the view
 * on the main thread, right after onRequestFinish.
 */
package com.dorrotix.main.presenter.account.customer.customerRegister;

import com.dorrotix.main.model.account.CustomerRegisterModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CustomerRegisterListener extends BaseListener {


    void getData(CustomerRegisterModel customerRegisterModel);


}

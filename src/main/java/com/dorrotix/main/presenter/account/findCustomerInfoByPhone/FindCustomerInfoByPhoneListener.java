/*
 * Receives the FindCustomerInfoByPhoneModel from the presenter on the main thread, called right
 * after onRequestFinish.
 */
package com.dorrotix.main.presenter.account.findCustomerInfoByPhone;

import com.dorrotix.main.model.account.FindCustomerInfoByPhoneModel;
import com.dorrotix.main.presenter.BaseListener;

public interface FindCustomerInfoByPhoneListener extends BaseListener {

    void getData(FindCustomerInfoByPhoneModel findCustomerInfoByPhoneModel);
}

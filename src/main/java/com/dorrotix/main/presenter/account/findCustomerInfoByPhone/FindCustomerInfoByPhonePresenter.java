/*
 * Contract for requesting customer information from a map of request parameters, implemented by
 * FindCustomerInfoByPhoneImple.
 */
package com.dorrotix.main.presenter.account.findCustomerInfoByPhone;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface FindCustomerInfoByPhonePresenter extends BasePresenter {


    void findCustomerInfoByPhone(Map<String,Object> map);


}

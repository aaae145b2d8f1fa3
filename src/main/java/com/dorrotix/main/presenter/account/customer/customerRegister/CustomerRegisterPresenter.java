/*
 * Contract for starting a customer registration from a map of request parameters, implemented by
 * CustomerRegisterImple.
 */
package com.dorrotix.main.presenter.account.customer.customerRegister;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface CustomerRegisterPresenter extends BasePresenter {


    void customerRegister(Map<String,Object> map);
}

/*
 * Contract for requesting tax data from a map of request parameters.
 */
package com.dorrotix.main.presenter.account.findTax;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface FindTaxPresenter extends BasePresenter {


    void findTax(Map<String,Object> map);
}

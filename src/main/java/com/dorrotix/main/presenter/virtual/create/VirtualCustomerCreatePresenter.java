/*
 * Presenter contract for creating a virtual customer from a map of request values.
 */
package com.dorrotix.main.presenter.virtual.create;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface VirtualCustomerCreatePresenter extends BasePresenter{

    void virtualCustomerCreate(Map<String, Object> map);

}

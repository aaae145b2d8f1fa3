/*
 * Presenter contract that deletes a virtual customer described by a map.
 */
package com.dorrotix.main.presenter.virtual.del;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface VirtualCustomerDelPresenter extends BasePresenter{

    void virtualCustomerDel(Map<String, Object> map);

}

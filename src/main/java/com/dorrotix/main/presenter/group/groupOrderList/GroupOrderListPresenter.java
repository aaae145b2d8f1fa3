/*
 * Contract for presenters that fetch group orders using two parameter maps.
 */
package com.dorrotix.main.presenter.group.groupOrderList;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface GroupOrderListPresenter extends BasePresenter{
    void groupOrderList(Map<String, Object> map1, Map<String, Object> map2);
}

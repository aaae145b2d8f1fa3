/*
 * Contract for presenters that create a virtual group order from a parameter map.
 */
package com.dorrotix.main.presenter.group.addVirtualGroup;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface GroupVirtualAddPresenter extends BasePresenter{
    void groupVirtualAdd(Map<String, Object> map);
}

/*
 * Contract for presenters that create a group from a parameter map.
 */
package com.dorrotix.main.presenter.group.add;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface GroupAddPresenter extends BasePresenter{
    void groupAdd(Map<String, Object> map);
}

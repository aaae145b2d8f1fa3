/*
 * Contract for requesting a group list with a map of request options.
 */
package com.dorrotix.main.presenter.group.list;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface GroupListPresenter extends BasePresenter {
    void groupList(Map<String, Object> options);
}

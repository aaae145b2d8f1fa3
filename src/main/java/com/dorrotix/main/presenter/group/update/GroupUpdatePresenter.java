/*
 * Contract for sending a group update described by a map of options.
 */
package com.dorrotix.main.presenter.group.update;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface GroupUpdatePresenter extends BasePresenter {
    void groupUpdate(Map<String, Object> options);
}

/*
 * Requests the authority list, taking query values and header values as separate maps.
 */
package com.dorrotix.main.presenter.authority.list;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface AuthorityListPresenter extends BasePresenter {
    void authorityList(Map<String, Object> userIdMap, Map<String, Object> header);
}

/*
 * Receives the authority list model after a successful authorityList request.
 */
package com.dorrotix.main.presenter.authority.list;

import com.dorrotix.main.model.authority.AuthorityListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface AuthorityListListener extends BaseListener {
    void getData(AuthorityListModel d);
}

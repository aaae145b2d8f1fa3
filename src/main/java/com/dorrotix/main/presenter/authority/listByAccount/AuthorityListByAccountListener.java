/*
 * Callback interface that receives the account's authority model on success, alongside the
 * BaseListener methods.
 */
package com.dorrotix.main.presenter.authority.listByAccount;

import com.dorrotix.main.model.authority.AuthorityListByAccountModel;
import com.dorrotix.main.presenter.BaseListener;

public interface AuthorityListByAccountListener extends BaseListener {
    void getData(AuthorityListByAccountModel d);
}

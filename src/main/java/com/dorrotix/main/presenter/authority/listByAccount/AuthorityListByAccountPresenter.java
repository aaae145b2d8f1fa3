/*
 * Lets a view request the authorities of one account by id.
 */
package com.dorrotix.main.presenter.authority.listByAccount;

import com.dorrotix.main.presenter.BasePresenter;

public interface AuthorityListByAccountPresenter extends BasePresenter {
    void authorityListByAccount(String accountId);
}

/*
 * Entry point a view uses to delete a sub-account by its id.
 */
package com.dorrotix.main.presenter.subAccount.del;

import com.dorrotix.main.presenter.BasePresenter;

public interface SubAccountDelPresenter extends BasePresenter {
    void subAccountDel(String subAccountId);
}

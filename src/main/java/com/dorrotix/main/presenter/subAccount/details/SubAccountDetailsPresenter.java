/*
 * Contract for requesting one sub-account's details by its id string.
 */
package com.dorrotix.main.presenter.subAccount.details;

import com.dorrotix.main.presenter.BasePresenter;

/**
 * @describe 子账号详情 SubAccountDetailsPresenter
 */

public interface SubAccountDetailsPresenter extends BasePresenter {

    void subAccountDetails(String subId);
}

/*
 * Callbacks for the sub-account details request. SubAccountDetailsImple calls getData with the
 * fetched model, after onRequestFinish.
 */
package com.dorrotix.main.presenter.subAccount.details;

import com.dorrotix.main.model.subAccount.SubAccountDetailsModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * @describe 子账号详情 SubAccountDetailsListener
 */

public interface SubAccountDetailsListener extends BaseListener {
    void getData(SubAccountDetailsModel response);

}

/*
 * Receives the outcome of a sub-account edit. getData gets the update model after onRequestFinish.
 */
package com.dorrotix.main.presenter.subAccount.update;

import com.dorrotix.main.model.subAccount.SubAccountUpdateModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * @describe 子账号编辑 SubAccountUpdateListener
 */

public interface SubAccountUpdateListener extends BaseListener {
    void getData(SubAccountUpdateModel response);

}

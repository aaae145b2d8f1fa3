/*
 * Receives the sub-account list result. getData is called on the main thread once onRequestFinish
 * has run.
 */
package com.dorrotix.main.presenter.subAccount.list;

import com.dorrotix.main.model.subAccount.SubAccountListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface SubAccountListListener extends BaseListener {
    void getData(SubAccountListModel response);

}

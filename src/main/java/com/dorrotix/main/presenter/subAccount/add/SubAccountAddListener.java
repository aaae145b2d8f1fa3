/*
 * Callback contract for adding a sub-account: getData receives the SubAccountAddModel, and the
 * other callbacks come from BaseListener.
 */
package com.dorrotix.main.presenter.subAccount.add;

import com.dorrotix.main.model.subAccount.SubAccountAddModel;
import com.dorrotix.main.presenter.BaseListener;

public interface SubAccountAddListener extends BaseListener {
    void getData(SubAccountAddModel subAccountAddModel);
}

/*
 * Callback contract for deleting a sub-account: getData gets the SubAccountDelModel, and the other
 * callbacks come from BaseListener.
 */
package com.dorrotix.main.presenter.subAccount.del;

import com.dorrotix.main.model.subAccount.SubAccountDelModel;
import com.dorrotix.main.presenter.BaseListener;

public interface SubAccountDelListener extends BaseListener {
    void getData(SubAccountDelModel subAccountDelModel);
}

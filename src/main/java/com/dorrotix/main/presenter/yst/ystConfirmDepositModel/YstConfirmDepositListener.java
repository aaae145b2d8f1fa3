/*
 * Receives the decoded reply of a successful deposit confirmation on the main thread, plus
 * BaseListener's callbacks.
 */
package com.dorrotix.main.presenter.yst.ystConfirmDepositModel;

import com.dorrotix.main.model.yst.YstConfirmDepositModel;
import com.dorrotix.main.presenter.BaseListener;

public interface YstConfirmDepositListener extends BaseListener {
    void getData(YstConfirmDepositModel ystConfirmDepositModel);
}

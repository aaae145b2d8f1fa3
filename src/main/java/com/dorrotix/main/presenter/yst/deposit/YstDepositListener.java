/*
 * Receives the deposit reply, with getData carrying the parsed YstDepositModel.
 */
package com.dorrotix.main.presenter.yst.deposit;

import com.dorrotix.main.model.yst.YstDepositModel;
import com.dorrotix.main.presenter.BaseListener;

public interface YstDepositListener extends BaseListener {
    void getData(YstDepositModel model);
}

/*
 * Callbacks that receive the pension recharge response on top of the base start, finish and error
 * hooks.
 */
package com.dorrotix.main.presenter.pension.recharge;

import com.dorrotix.main.model.pension.PensionRechargeModel;
import com.dorrotix.main.presenter.BaseListener;

public interface PensionRechargeListener extends BaseListener {

    void getData(PensionRechargeModel pensionRechargeModel);
}

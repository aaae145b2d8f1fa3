/*
 * Callback contract for the short-message recharge; getData receives the ShortMessageRechargeModel
 * after onRequestFinish has been called.
 */
package com.dorrotix.main.presenter.shortMessage.recharge;

import com.dorrotix.main.model.sms.ShortMessageRechargeModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * Description:短信产品充值
 */

public interface ShortMessageRechargeListener extends BaseListener {
    void getData(ShortMessageRechargeModel shortMessageRechargeModel);
}

/*
 * Contract for a pension recharge call; the parameter map is signed by the implementation before
 * sending.
 */
package com.dorrotix.main.presenter.pension.recharge;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * @desc 功能描述：养老充值
 */

public interface PensionRechargePresenter extends BasePresenter {

    void pensionRecharge(Map<String, Object> params);

}

/*
 * Entry point a screen calls to request a short-message recharge, with its fields passed as a map.
 */
package com.dorrotix.main.presenter.shortMessage.recharge;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * Description:短信产品充值
 */

public interface ShortMessageRechargePresenter extends BasePresenter {

    void shortMessageRecharge(Map<String, Object> map);

}

/*
 * Contract for the recharge request; AccountRechargeImple signs the params before sending them.
 */
package com.dorrotix.main.presenter.account.recharge;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

//账户充值
public interface AccountRechargePresenter extends BasePresenter {
	void recharge(Map<String, Object> params);
}

/*
 * Sends an account recharge request to the platform API. recharge first passes params through
 * sign, which wraps HttpUtils.signForObject. It then calls onRequestStart and subscribes to
 * accountRecharge on the io scheduler, with results on the Android main thread.
 * AccountRechargeListener gets onRequestFinish and then either the AccountRechargeModel or the
 * error message from ExceptionHandle.
 */
package com.dorrotix.main.presenter.account.recharge;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.account.AccountRechargeModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//账户充值
public class AccountRechargeImple extends BasePresenterImpl implements
		AccountRechargePresenter {
	private Context context;
	private AccountRechargeListener accountRechargeListener;

	public AccountRechargeImple(Context context,
			AccountRechargeListener accountRechargeListener) {
		super();
		this.context=context;
		this.accountRechargeListener=accountRechargeListener;
	}

	/**
	 * Wraps HttpUtils.signForObject; recharge calls it first, so the same map reaches
	 * accountRecharge only after this step.
	 */
	private void sign(Map<String, Object> params) {
		HttpUtils.signForObject(params);
	}

	@Override
	public void recharge(Map<String, Object> params) {
		// Signing must come before the request is built, because accountRecharge receives this
		// same map.
		sign(params);
		accountRechargeListener.onRequestStart();
		addSubscription(ApiManager.getInstence().getPlatformApiService().accountRecharge(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AccountRechargeModel>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				accountRechargeListener.onRequestFinish();
				accountRechargeListener.showError(ExceptionHandle.handleException(e).message);
			}

			@Override
			public void onNext(AccountRechargeModel accountRechargeModel) {
				accountRechargeListener.onRequestFinish();
				accountRechargeListener.getData(accountRechargeModel);
			}
		}));
	}

}

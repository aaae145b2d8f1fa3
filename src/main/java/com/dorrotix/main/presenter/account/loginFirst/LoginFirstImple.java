/*
 * Sends the first-login request to the platform API. It implements LastShopInfoPresenter, so
 * callers reach it through lastShopInfo. That method passes params to HttpUtils.signForObject,
 * calls onRequestStart and subscribes to loginFirst on the io scheduler, with results observed on
 * the main thread. The listener then gets onRequestFinish, followed by either the LoginFirstModel
 * or an error message.
 */
package com.dorrotix.main.presenter.account.loginFirst;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.account.LoginFirstModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.presenter.setUpShop.lastShopInfo.LastShopInfoPresenter;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginFirstImple extends BasePresenterImpl implements LastShopInfoPresenter{
	private Context context;
	private LoginFirstListener loginFirstListener;

	public LoginFirstImple(Context context, LoginFirstListener loginFirstListener) {
		this.context = context;
		this.loginFirstListener = loginFirstListener;
	}

	@Override
	public void lastShopInfo(Map<String, Object> params) {
		// This runs before the request is built, and the same map object is then sent, so the map
		// goes out in whatever state this call leaves it.
		HttpUtils.signForObject(params);
		loginFirstListener.onRequestStart();
		addSubscription(ApiManager.getInstence().getPlatformApiService().loginFirst(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LoginFirstModel>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				loginFirstListener.onRequestFinish();
				loginFirstListener.showError(ExceptionHandle.handleException(e).message);
			}

			@Override
			public void onNext(LoginFirstModel loginFirstModel) {
				loginFirstListener.onRequestFinish();
				loginFirstListener.getData(loginFirstModel);
			}
		}));
	}

}

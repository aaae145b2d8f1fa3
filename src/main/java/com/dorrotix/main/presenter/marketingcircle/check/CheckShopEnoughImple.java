/*
 * Runs a check against the platform marketing API service using a parameter map and reports the
 * resulting model to a CheckShopEnoughListener. checkShopEnough first passes the map to
 * HttpUtils.signForObject, then signals start and subscribes. Callbacks come on the Android main
 * thread, and each outcome signals finish before delivering the model or an error message.
 */
package com.dorrotix.main.presenter.marketingcircle.check;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketingcircle.CheckShopEnoughModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckShopEnoughImple extends BasePresenterImpl implements
		CheckShopEnoughPresenter {

	private Context context;
	private CheckShopEnoughListener listener;

	public CheckShopEnoughImple(Context context,
			CheckShopEnoughListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void checkShopEnough(Map<String, Object> vasCode) {
		// This runs on the caller's map before that same map goes to the API, so any change it
		// makes to the map is part of the request.
		HttpUtils.signForObject(vasCode);
		listener.onRequestStart();
		addSubscription(ApiManager.getInstence().getPlatformMarketingApiService()
				.checkShopEnough(vasCode).subscribeOn(Schedulers.io())//将Observable所发生的事件放在新的线程中
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CheckShopEnoughModel>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						listener.onRequestFinish();
						listener.showError(ExceptionHandle.handleException(e).message);
					}

					@Override
					public void onNext(CheckShopEnoughModel checkShopEnoughModel) {
						listener.onRequestFinish();
						listener.getData(checkShopEnoughModel);
					}
				}));

	}
}

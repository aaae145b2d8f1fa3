/*
 * Sends a new service time, given as a ServiceTimeAddVo, to the platform API service and reports
 * the outcome to a ServiceTimeAddListener. The listener sees onRequestStart before subscribing.
 * The request runs on an IO thread, and on the Android main thread onRequestFinish is followed by
 * either getData or showError. The subscription is registered with addSubscription from
 * BasePresenterImpl.
 */
package com.dorrotix.main.presenter.shop.servicetime.add;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.shop.servicetime.ServiceTimeAddModel;
import com.dorrotix.main.model.shop.servicetime.ServiceTimeAddVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ServiceTimeAddImple extends BasePresenterImpl implements ServiceTimeAddPresenter {

	private Context context;
	private ServiceTimeAddListener listener;

	public ServiceTimeAddImple(Context context, ServiceTimeAddListener listener){
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void serviceTimeAdd(ServiceTimeAddVo serviceTimeAddVo) {
		// Called on the caller's thread, before any callback can fire.
		listener.onRequestStart();
		addSubscription(ApiManager.getInstence().getPlatformApiService().serviceTimeAdd(serviceTimeAddVo)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ServiceTimeAddModel>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						listener.onRequestFinish();
						// The throwable is reduced to its handled message text for display.
						listener.showError(ExceptionHandle.handleException(e).message);
					}

					@Override
					public void onNext(ServiceTimeAddModel serviceTimeAddModel) {
						listener.onRequestFinish();
						listener.getData(serviceTimeAddModel);
					}
				}));
	}
}

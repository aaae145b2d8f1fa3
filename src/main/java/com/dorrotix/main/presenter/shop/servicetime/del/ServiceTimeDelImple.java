/*
 * Deletes a service time by id through the platform API service and reports the outcome to a
 * ServiceTimeDelListener. The listener sees onRequestStart first. The request runs on an IO
 * thread, and on the Android main thread onRequestFinish is followed by getData on success or
 * showError on failure. The subscription goes to addSubscription from BasePresenterImpl.
 */
package com.dorrotix.main.presenter.shop.servicetime.del;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.shop.servicetime.ServiceTimeDelModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ServiceTimeDelImple extends BasePresenterImpl implements ServiceTimeDelPresenter {

	private Context context;
	private ServiceTimeDelListener listener;

	public ServiceTimeDelImple(Context context, ServiceTimeDelListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void serviceTimeDel(Long id) {
		listener.onRequestStart();
		// The id is passed to the API call unchanged.
		addSubscription(ApiManager.getInstence().getPlatformApiService().serviceTimeDel(id)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ServiceTimeDelModel>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						listener.onRequestFinish();
						// The loading state ends first, then the error text from ExceptionHandle
						// is shown.
						listener.showError(ExceptionHandle.handleException(e).message);
					}

					@Override
					public void onNext(ServiceTimeDelModel serviceTimeDelModel) {
						listener.onRequestFinish();
						listener.getData(serviceTimeDelModel);
					}
				}));
	}
}

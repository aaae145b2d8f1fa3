/*
 * Creates a pay order for a cloud account through the cloud account API service and reports it to
 * a CloudAccountPayOrderCreateListener. signForObject is applied to the parameter map and
 * onRequestStart is called before the request is subscribed. The call runs on the IO scheduler.
 * Its result or error returns on the Android main thread, each time after onRequestFinish.
 */
package com.dorrotix.main.presenter.cloud.accountPayOrderCreate;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.cloud.CloudAccountPayOrderCreateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CloudAccountPayOrderCreateImple extends BasePresenterImpl implements CloudAccountPayOrderCreatePresenter {
	
	private Context context;
	private CloudAccountPayOrderCreateListener cloudAccountPayOrderCreateListener;

	public CloudAccountPayOrderCreateImple(Context context,
			CloudAccountPayOrderCreateListener cloudAccountPayOrderCreateListener) {
		this.context = context;
		this.cloudAccountPayOrderCreateListener = cloudAccountPayOrderCreateListener;
	}

	@Override
	public void cloudAccountPayOrderCreate(Map<String, Object> map) {
		HttpUtils.signForObject(map);
		
		cloudAccountPayOrderCreateListener.onRequestStart();
		// subscribeOn moves the network call off the caller's thread, and observeOn brings the
		// callbacks back to the main thread where Android views may be updated. The subscription
		// is handed to addSubscription from BasePresenterImpl.
		addSubscription(ApiManager.getInstence().getCloudAccountApiService().cloudAccountPayOrderCreate(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<CloudAccountPayOrderCreateModel>() {

					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						cloudAccountPayOrderCreateListener.onRequestFinish();
						cloudAccountPayOrderCreateListener.showError(ExceptionHandle.handleException(e).message);
					}

					@Override
					public void onNext(CloudAccountPayOrderCreateModel cloudAccountPayOrderCreateModel) {
						cloudAccountPayOrderCreateListener.onRequestFinish();
						cloudAccountPayOrderCreateListener.getData(cloudAccountPayOrderCreateModel);
					}
				}));
	}

}

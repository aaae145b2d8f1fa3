/*
 * Sends a cloud account create request and routes the outcome to a CloudAccountCreateListener. The
 * map is passed through HttpUtils.signForObject before the API service builds the call. The
 * network work runs on the IO scheduler, and the observer runs on the Android main thread, where
 * it ends the request with either data or an error message.
 */
package com.dorrotix.main.presenter.cloud.accountCreate;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.cloud.CloudAccountCreateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CloudAccountCreateImple extends BasePresenterImpl implements CloudAccountCreatePresenter {
	
	private Context context;
	private CloudAccountCreateListener cloudAccountCreateListener;

	public CloudAccountCreateImple(Context context,
			CloudAccountCreateListener cloudAccountCreateListener) {
		this.context = context;
		this.cloudAccountCreateListener = cloudAccountCreateListener;
	}

	@Override
	public void cloudAccountCreate(Map<String, Object> map) {
		HttpUtils.signForObject(map);
		
		// Runs on the calling thread before subscribing, while the matching onRequestFinish calls
		// below run later on the main thread.
		cloudAccountCreateListener.onRequestStart();
		addSubscription(ApiManager.getInstence().getCloudAccountApiService().cloudAccountCreate(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<CloudAccountCreateModel>() {

					// Left empty because onNext and onError already report finish to the listener.
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						cloudAccountCreateListener.onRequestFinish();
						cloudAccountCreateListener.showError(ExceptionHandle.handleException(e).message);
					}

					@Override
					public void onNext(CloudAccountCreateModel cloudAccountCreateModel) {
						cloudAccountCreateListener.onRequestFinish();
						cloudAccountCreateListener.getData(cloudAccountCreateModel);
					}
				}));
	}

}

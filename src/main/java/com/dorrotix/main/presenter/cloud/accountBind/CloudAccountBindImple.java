/*
 * Sends a cloud account bind request and reports its progress and result to a
 * CloudAccountBindListener. The caller's map is passed to HttpUtils.signForObject, the listener is
 * told the request started, and the API call then runs on the IO scheduler. The reply or failure
 * is delivered on the Android main thread.
 */
package com.dorrotix.main.presenter.cloud.accountBind;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.cloud.CloudAccountBindModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CloudAccountBindImple extends BasePresenterImpl implements CloudAccountBindPresenter {
	
	private Context context;
	private CloudAccountBindListener cloudAccountBindListener;

	public CloudAccountBindImple(Context context,
			CloudAccountBindListener cloudAccountBindListener) {
		this.context = context;
		this.cloudAccountBindListener = cloudAccountBindListener;
	}

	@Override
	public void cloudAccountBind(Map<String, Object> map) {
		// Runs on the caller's map before the API call reads it, so whatever signForObject adds or
		// changes is what gets sent.
		HttpUtils.signForObject(map);
		
		cloudAccountBindListener.onRequestStart();
		addSubscription(ApiManager.getInstence().getCloudAccountApiService().cloudAccountBind(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<CloudAccountBindModel>() {

					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						cloudAccountBindListener.onRequestFinish();
						// Finish is signalled first, then the error text, taken from the message
						// field of the object ExceptionHandle builds from the Throwable.
						cloudAccountBindListener.showError(ExceptionHandle.handleException(e).message);
					}

					@Override
					public void onNext(CloudAccountBindModel cloudAccountBindModel) {
						cloudAccountBindListener.onRequestFinish();
						cloudAccountBindListener.getData(cloudAccountBindModel);
					}
				}));
	}

}

/*
 * Fetches cloud account info and hands it to a CloudAccountInfoListener. The request map is first
 * passed through HttpUtils.signForObject, then onRequestStart fires and the API call is subscribed
 * with IO-thread execution and main-thread delivery. On success or failure, onRequestFinish
 * precedes getData or showError.
 */
package com.dorrotix.main.presenter.cloud.accountInfo;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.cloud.CloudAccountInfoModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CloudAccountInfoImple extends BasePresenterImpl implements CloudAccountInfoPresenter {
	
	private Context context;
	private CloudAccountInfoListener cloudAccountInfoListener;

	public CloudAccountInfoImple(Context context,
			CloudAccountInfoListener cloudAccountInfoListener) {
		this.context = context;
		this.cloudAccountInfoListener = cloudAccountInfoListener;
	}

	@Override
	public void cloudAccountInfo(Map<String, Object> map) {
		// Must precede the API call, because the same map object is handed to cloudAccountInfo
		// right after.
		HttpUtils.signForObject(map);
		
		cloudAccountInfoListener.onRequestStart();
		addSubscription(ApiManager.getInstence().getCloudAccountApiService().cloudAccountInfo(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<CloudAccountInfoModel>() {

					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						cloudAccountInfoListener.onRequestFinish();
						// ExceptionHandle maps the Throwable to an object whose message field is
						// the text the listener displays.
						cloudAccountInfoListener.showError(ExceptionHandle.handleException(e).message);
					}

					@Override
					public void onNext(CloudAccountInfoModel cloudAccountInfoModel) {
						cloudAccountInfoListener.onRequestFinish();
						cloudAccountInfoListener.getData(cloudAccountInfoModel);
					}
				}));
	}

}

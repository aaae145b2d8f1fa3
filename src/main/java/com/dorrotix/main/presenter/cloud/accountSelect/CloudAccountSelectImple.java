/*
 * Runs a cloud account select request and passes the outcome to a CloudAccountSelectListener. The
 * map goes through HttpUtils.signForObject, the listener gets onRequestStart, and the API call is
 * subscribed to run on the IO scheduler. The observer runs on the Android main thread and ends the
 * request with data or an error message.
 */
package com.dorrotix.main.presenter.cloud.accountSelect;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.cloud.CloudAccountSelectModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CloudAccountSelectImple extends BasePresenterImpl implements CloudAccountSelectPresenter {

	private Context context;
	private CloudAccountSelectListener cloudAccountSelectListener;

	public CloudAccountSelectImple(Context context,
			CloudAccountSelectListener cloudAccountSelectListener) {
		this.context = context;
		this.cloudAccountSelectListener = cloudAccountSelectListener;
	}

	@Override
	public void cloudAccountSelect(Map<String, Object> map) {
		HttpUtils.signForObject(map);
		
		// Fires before subscribing, so the listener sees start before any finish, data or error
		// callback.
		cloudAccountSelectListener.onRequestStart();
		addSubscription(ApiManager.getInstence().getCloudAccountApiService().cloudAccountSelect(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<CloudAccountSelectModel>() {

					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						cloudAccountSelectListener.onRequestFinish();
						cloudAccountSelectListener.showError(ExceptionHandle.handleException(e).message);
					}

					@Override
					public void onNext(CloudAccountSelectModel cloudAccountSelectModel) {
						// Finish comes before getData, so the listener's finish handling has
						// already run when the data arrives.
						cloudAccountSelectListener.onRequestFinish();
						cloudAccountSelectListener.getData(cloudAccountSelectModel);
					}
				}));
	}

}

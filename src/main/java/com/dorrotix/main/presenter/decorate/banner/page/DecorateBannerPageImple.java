/*
 * Fetches a page of banners using a caller-supplied parameter map and reports to a
 * DecorateBannerPageListener. HttpUtils.signForObject processes the map before the request, and
 * then the same map object is sent. Callbacks follow the start, then finish, then data-or-error
 * order on the main thread.
 */
package com.dorrotix.main.presenter.decorate.banner.page;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.decorate.DecorateBannerPageModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DecorateBannerPageImple extends BasePresenterImpl implements DecorateBannerPagePresenter {
	private Context context;
	private DecorateBannerPageListener listener;
	
	public DecorateBannerPageImple(Context context, DecorateBannerPageListener listener) {
		super();
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void decorateBannerPage(Map<String, Object> map) {
		// Runs on the map itself before the API call, so any entries it adds or changes go out
		// with the request. Callers should pass a map they are prepared to have altered.
		HttpUtils.signForObject(map);
		// Start is reported only after the map has been processed.
		listener.onRequestStart();
		// The request is made on the IO scheduler, and results are delivered on the Android main
		// thread. The subscription goes to addSubscription.
		addSubscription(ApiManager.getInstence().getPlatformApiService().decorateBannerPage(map).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DecorateBannerPageModel>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				 listener.onRequestFinish();
				 // The listener receives only the message text produced by ExceptionHandle.
				 listener.showError(ExceptionHandle.handleException(e).message);
			}

			@Override
			public void onNext(DecorateBannerPageModel t) {
				 // The loading state is finished before the page data is delivered.
				 listener.onRequestFinish();;
				 listener.getData(t);
			}
			
		}));
	}

}

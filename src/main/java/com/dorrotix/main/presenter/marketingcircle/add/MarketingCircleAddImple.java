/*
 * Submits a new marketing circle entry, built as a MarketingCircleAddVo, to the platform marketing
 * API service and reports to a MarketingCircleAddListener. marketingCircleAdd signals start and
 * subscribes with callbacks observed on the Android main thread. On either outcome it signals
 * finish before passing on the response model or an error message.
 */
package com.dorrotix.main.presenter.marketingcircle.add;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketingcircle.MarketingCircleAddModel;
import com.dorrotix.main.model.marketingcircle.MarketingCircleAddVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketingCircleAddImple extends BasePresenterImpl implements
		MarketingCircleAddPresenter {

	private Context context;
	private MarketingCircleAddListener listener;

	public MarketingCircleAddImple(Context context,
			MarketingCircleAddListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void marketingCircleAdd(MarketingCircleAddVo marketingCircleAddVo) {
		// The listener must be non-null, since it is used here before any request is made.
		listener.onRequestStart();
		addSubscription(ApiManager.getInstence().getPlatformMarketingApiService()
				.marketingCircleAdd(marketingCircleAddVo).subscribeOn(Schedulers.io())//将Observable所发生的事件放在新的线程中
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MarketingCircleAddModel>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						listener.onRequestFinish();
						listener.showError(ExceptionHandle.handleException(e).message);
					}

					@Override
					public void onNext(MarketingCircleAddModel model) {
						listener.onRequestFinish();
						listener.getData(model);
					}
				}));

	}
}

/*
 * Deletes a gift by id through the store API service and reports the outcome to a GiftDelListener.
 * giftDel signals start and subscribes with results delivered on the Android main thread. On
 * success or error it first signals finish, then passes on the response model or an error message.
 */
package com.dorrotix.main.presenter.marketing.win.gift.del;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.win.gift.GiftDelModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GiftDelImple extends BasePresenterImpl implements
		GiftDelPresenter {

	private Context context;
	private GiftDelListener listener;

	public GiftDelImple(Context context, GiftDelListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void giftDel(Integer id) {
		// This runs before subscribing, so the start signal always comes before either finish
		// callback.
		listener.onRequestStart();
		addSubscription(ApiManager.getInstence().getStoreApiService()
				.giftDel(id).subscribeOn(Schedulers.io())//将Observable所发生的事件放在新的线程中
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GiftDelModel>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						listener.onRequestFinish();
						listener.showError(ExceptionHandle.handleException(e).message);
					}

					@Override
					public void onNext(GiftDelModel model) {
						listener.onRequestFinish();
						listener.getData(model);
					}
				}));

	}
}

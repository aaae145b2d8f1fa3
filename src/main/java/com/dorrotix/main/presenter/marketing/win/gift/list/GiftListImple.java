/*
 * Fetches a gift list from the store API service using the GiftListVo passed in, and reports to a
 * GiftListListener. giftList signals start and subscribes with callbacks observed on the Android
 * main thread. Both outcomes signal finish before delivering the model or an error message.
 */
package com.dorrotix.main.presenter.marketing.win.gift.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.win.gift.GiftListModel;
import com.dorrotix.main.model.marketing.win.gift.GiftListVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GiftListImple extends BasePresenterImpl implements
		GiftListPresenter {

	private Context context;
	private GiftListListener listener;

	public GiftListImple(Context context, GiftListListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void giftList(GiftListVo giftListVo) {
		listener.onRequestStart();
		// Observing on the main thread lets the listener callbacks touch views directly.
		addSubscription(ApiManager.getInstence().getStoreApiService()
				.giftList(giftListVo).subscribeOn(Schedulers.io())//将Observable所发生的事件放在新的线程中
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GiftListModel>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						// Finish is signalled first so any loading state ends before the error is
						// shown.
						listener.onRequestFinish();
						listener.showError(ExceptionHandle.handleException(e).message);
					}

					@Override
					public void onNext(GiftListModel model) {
						listener.onRequestFinish();
						listener.getData(model);
					}
				}));

	}
}

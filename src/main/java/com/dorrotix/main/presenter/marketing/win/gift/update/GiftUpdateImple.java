/*
 * Sends a gift's data, held in a GiftCreateVo, to the store API service's update call and reports
 * the result to a GiftUpdateListener. giftUpdate signals start and subscribes, and its callbacks
 * arrive on the Android main thread. Each outcome signals finish, then hands over the response
 * model or an error message.
 */
package com.dorrotix.main.presenter.marketing.win.gift.update;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.win.gift.GiftCreateVo;
import com.dorrotix.main.model.marketing.win.gift.GiftUpdateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GiftUpdateImple extends BasePresenterImpl implements
		GiftUpdatePresenter {

	private Context context;
	private GiftUpdateListener listener;

	public GiftUpdateImple(Context context, GiftUpdateListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void giftUpdate(GiftCreateVo giftCreateVo) {
		listener.onRequestStart();
		addSubscription(ApiManager.getInstence().getStoreApiService()
				.giftUpdate(giftCreateVo).subscribeOn(Schedulers.io())//将Observable所发生的事件放在新的线程中
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GiftUpdateModel>() {
					@Override
					public void onCompleted() {
					}

					// ExceptionHandle turns the throwable into an object whose message field is
					// passed to showError.
					@Override
					public void onError(Throwable e) {
						listener.onRequestFinish();
						listener.showError(ExceptionHandle.handleException(e).message);
					}

					@Override
					public void onNext(GiftUpdateModel model) {
						listener.onRequestFinish();
						listener.getData(model);
					}
				}));

	}
}

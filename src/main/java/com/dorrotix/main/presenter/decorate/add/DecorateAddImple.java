/*
 * Sends a request to add a decoration, built from a DecorateAddVo, and reports the result to a
 * DecorateAddListener. The listener gets onRequestStart first. Later, on the main thread, it gets
 * onRequestFinish and then either getData with the response or showError with a message.
 */
package com.dorrotix.main.presenter.decorate.add;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.decorate.DecorateAddModel;
import com.dorrotix.main.model.decorate.DecorateAddVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DecorateAddImple extends BasePresenterImpl implements DecorateAddPresenter {
	private Context context; 
	private DecorateAddListener decorateAddListener; 
	public DecorateAddImple(Context context, DecorateAddListener decorateAddListener) {
		super();
		this.context = context;
		this.decorateAddListener = decorateAddListener;
	}
	@Override
	public void decorateAdd(DecorateAddVo vo) {
		// Called before the request is built, so the listener can show its loading state even if
		// the call fails at once.
		decorateAddListener.onRequestStart();
		// Subscribing on the IO scheduler keeps the network call off the calling thread. Observing
		// on the Android main thread lets the listener callbacks touch views. The subscription is
		// handed to the base class through addSubscription.
		addSubscription(ApiManager.getInstence().getPlatformApiService().decorateAdd(vo).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DecorateAddModel>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				 decorateAddListener.onRequestFinish();
				 // ExceptionHandle turns the raw throwable into an object, and only its message
				 // text reaches the listener.
				 decorateAddListener.showError(ExceptionHandle.handleException(e).message);
				 
			}

			@Override
			public void onNext(DecorateAddModel t) {
				 // Finish comes before getData, so the loading state is cleared before the data is
				 // shown.
				 decorateAddListener.onRequestFinish();
				 decorateAddListener.getData(t);
			}
			
		}));
	}

}

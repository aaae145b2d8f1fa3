/*
 * Adds a banner using a DecorateBannerUpdateVo and reports back to a DecorateBannerAddListener.
 * The add call reuses the update value object, so both requests are built from the same type. The
 * flow is onRequestStart, then the API call, then onRequestFinish followed by getData or
 * showError.
 */
package com.dorrotix.main.presenter.decorate.banner.add;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.decorate.DecorateBannerAddModel;
import com.dorrotix.main.model.decorate.DecorateBannerUpdateVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DecorateBannerAddImple extends BasePresenterImpl implements DecorateBannerAddPresenter {
	private Context context;
	private DecorateBannerAddListener listener;
	
	public DecorateBannerAddImple(Context context, DecorateBannerAddListener listener) {
		super();
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void decorateBannerAdd(DecorateBannerUpdateVo vo) {
		// Fires before the subscription exists, so the listener sees start even if building the
		// call throws.
		listener.onRequestStart();
		// The request runs on the IO scheduler, and the callbacks arrive on the Android main
		// thread. The subscription goes to the base class's addSubscription.
		addSubscription(ApiManager.getInstence().getPlatformApiService().decorateBannerAdd(vo).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DecorateBannerAddModel>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				 listener.onRequestFinish();
				 // The error is reduced by ExceptionHandle to its message string before display.
				 listener.showError(ExceptionHandle.handleException(e).message);
				 
			}

			@Override
			public void onNext(DecorateBannerAddModel t) {
				 // The loading state is finished first, then the response model is delivered.
				 listener.onRequestFinish();
				 listener.getData(t);
			}
			
		}));
	}

}

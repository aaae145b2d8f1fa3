/*
 * Updates an existing banner from a DecorateBannerUpdateVo and reports to a
 * DecorateBannerUpdateListener. The vo is sent unchanged to the update API. The listener gets
 * onRequestStart, and then on the main thread onRequestFinish followed by getData or showError.
 */
package com.dorrotix.main.presenter.decorate.banner.update;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.decorate.DecorateBannerUpdateModel;
import com.dorrotix.main.model.decorate.DecorateBannerUpdateVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DecorateBannerUpdateImple extends BasePresenterImpl implements DecorateBannerUpdatePresenter {
	private Context context;
	private DecorateBannerUpdateListener listener;
	
	public DecorateBannerUpdateImple(Context context, DecorateBannerUpdateListener listener) {
		super();
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void decorateBannerUpdate(DecorateBannerUpdateVo vo) {
		// Signalled before the update call is subscribed.
		listener.onRequestStart();
		// The update runs on the IO scheduler, and callbacks are observed on the main thread so
		// views can be updated. The subscription is handed to the base class's addSubscription.
		addSubscription(ApiManager.getInstence().getPlatformApiService().decorateBannerUpdate(vo).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DecorateBannerUpdateModel>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				 listener.onRequestFinish();
				 // ExceptionHandle converts the throwable, and its message is what the listener
				 // shows.
				 listener.showError(ExceptionHandle.handleException(e).message);
			}

			@Override
			public void onNext(DecorateBannerUpdateModel t) {
				 // Finish is called before the update response is passed on.
				 listener.onRequestFinish();;
				 listener.getData(t);
			}
			
		}));
	}

}

/*
 * Deletes a banner by its numeric id and reports to a DecorateBannerDelListener. The id is passed
 * straight to the API with no local check. The listener sees onRequestStart, then on the main
 * thread onRequestFinish followed by getData or showError.
 */
package com.dorrotix.main.presenter.decorate.banner.del;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.decorate.DecorateBannerDelModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DecorateBannerDelImple extends BasePresenterImpl implements DecorateBannerDelPresenter {
	private Context context;
	private DecorateBannerDelListener listener;
	
	public DecorateBannerDelImple(Context context, DecorateBannerDelListener listener) {
		super();
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void decorateBannerDel(long id) {
		// Start is signalled before the request is subscribed.
		listener.onRequestStart();
		// The delete call runs on the IO scheduler, and results are observed on the main thread.
		// The subscription goes to addSubscription in the base class.
		addSubscription(ApiManager.getInstence().getPlatformApiService().decorateBannerDel(id).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DecorateBannerDelModel>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				 listener.onRequestFinish();
				 // ExceptionHandle maps the failure to a message for the listener.
				 listener.showError(ExceptionHandle.handleException(e).message);
			}

			@Override
			public void onNext(DecorateBannerDelModel t) {
				 // Finish precedes delivery of the delete response.
				 listener.onRequestFinish();;
				 listener.getData(t);
			}
			
		}));
	}

}

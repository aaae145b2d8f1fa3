/*
 * Requests a token for a given string over the store API and passes the outcome to a listener.
 * getTokenByOpenId calls onRequestStart, runs the call on RxJava's io scheduler and delivers the
 * result on the Android main thread. There, onNext or onError calls onRequestFinish before handing
 * over the model or an error message.
 */
package com.dorrotix.main.presenter.account.getTokenByOpenId;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.account.GetTokenByOpenIdModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//获取token
public class GetTokenByOpenIdImple extends BasePresenterImpl implements
		GetTokenByOpenIdPresenter {
	private Context context;
	private GetTokenByOpenIdListener getTokenByOpenIdListener;

	public GetTokenByOpenIdImple(Context context,
			GetTokenByOpenIdListener getTokenByOpenIdListener) {
		this.context=context;
		this.getTokenByOpenIdListener=getTokenByOpenIdListener;
	}

	@Override
	public void getTokenByOpenId(String map) {
		// This runs before the subscription is made, so the listener's start callback comes before
		// the finish sent from onNext or onError.
		getTokenByOpenIdListener.onRequestStart();
		addSubscription(ApiManager.getInstence().getStoreApiService().getTokenByOpenId(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetTokenByOpenIdModel>() {
			// Nothing is done on completion, because onNext has already ended the request with
			// onRequestFinish.
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				getTokenByOpenIdListener.onRequestFinish();
				getTokenByOpenIdListener.showError(ExceptionHandle.handleException(e).message);
			}

			@Override
			public void onNext(GetTokenByOpenIdModel getTokenByOpenIdModel) {
				getTokenByOpenIdListener.onRequestFinish();
				getTokenByOpenIdListener.getData(getTokenByOpenIdModel);
			}
		}));
	}

}

/*
 * Requests a customer token from the store API with a map of request values and reports back
 * through GetTokenCustomerListener. The listener's onRequestStart is called first. The call then
 * runs on the io scheduler and its result is observed on the Android main thread. Either onNext or
 * onError calls onRequestFinish, then passes on the model or the message from ExceptionHandle.
 */
package com.dorrotix.main.presenter.account.getTokenCustomer;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.account.GetTokenCustomerModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//获取顾客token
public class GetTokenCustomerImple extends BasePresenterImpl implements
		GetTokenCustomerPresenter {
	private Context context;
	private GetTokenCustomerListener getTokenCustomerListener;

	public GetTokenCustomerImple(Context context,
			GetTokenCustomerListener getTokenCustomerListener) {
		this.context=context;
		this.getTokenCustomerListener=getTokenCustomerListener;
	}

	@Override
	public void getTokenCustomer(Map<String, Object> map) {
		getTokenCustomerListener.onRequestStart();
		addSubscription(ApiManager.getInstence().getStoreApiService().getTokenCustomer(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetTokenCustomerModel>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				getTokenCustomerListener.onRequestFinish();
				getTokenCustomerListener.showError(ExceptionHandle.handleException(e).message);
			}

			// onRequestFinish comes before getData, so the listener can end its loading state
			// before it uses the model.
			@Override
			public void onNext(GetTokenCustomerModel getTokenCustomerModel) {
				getTokenCustomerListener.onRequestFinish();
				getTokenCustomerListener.getData(getTokenCustomerModel);
			}
		}));
	}

}

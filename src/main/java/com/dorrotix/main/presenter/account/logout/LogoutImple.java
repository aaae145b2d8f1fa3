/*
 * Logs out by sending a token string to the platform API's logout call. It reports to
 * LogoutListener as the other presenters do: onRequestStart before subscribing, work on the io
 * scheduler and callbacks on the Android main thread. onRequestFinish comes first in both onNext
 * and onError, followed by the LogoutModel or the handled error message.
 */
package com.dorrotix.main.presenter.account.logout;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.account.LogoutModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//登出
public class LogoutImple extends BasePresenterImpl implements LogoutPresenter {
	private Context context;
	private LogoutListener logoutListener;

	public LogoutImple(Context context,LogoutListener logoutListener) {
		this.context = context;
		this.logoutListener = logoutListener;
	}

	@Override
	public void logout(String token) {
		logoutListener.onRequestStart();
		addSubscription(ApiManager.getInstence().getPlatformApiService().logout(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LogoutModel>() {
			@Override
			public void onCompleted() {

			}

			// An error still ends the request through onRequestFinish, then shows the message from
			// ExceptionHandle; no LogoutModel is delivered in this case.
			@Override
			public void onError(Throwable e) {
				logoutListener.onRequestFinish();
				logoutListener.showError(ExceptionHandle.handleException(e).message);
			}

			@Override
			public void onNext(LogoutModel logoutModel) {
				logoutListener.onRequestFinish();
				logoutListener.getData(logoutModel);
			}
		}));
	}
}

/*
 * Requests a single id from the store API service and reports progress and outcome to a
 * WinImmediatelyListener. winImmediately signals onRequestStart first and then runs the request
 * off the main thread. Back on the main thread it signals onRequestFinish, followed by getData
 * with the WinImmediatelyModel or showError with a message. The resulting subscription is handed
 * to addSubscription from BasePresenterImpl.
 */
package com.dorrotix.main.presenter.marketing.win.activity.immediately;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.win.activity.WinImmediatelyModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WinImmediatelyImple extends BasePresenterImpl implements WinImmediatelyPresenter {

    private Context context;
    private WinImmediatelyListener listener;

    public WinImmediatelyImple(Context context, WinImmediatelyListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void winImmediately(Integer id) {
        listener.onRequestStart();
        // subscribeOn moves the network call to an RxJava IO thread, and observeOn brings every
        // callback back to the Android main thread, so listener methods may touch views.
        Subscription subscription = ApiManager.getInstence().getStoreApiService().winImmediatelyM(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WinImmediatelyModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(WinImmediatelyModel vo) {
                        listener.onRequestFinish();
                        listener.getData(vo);
                    }

                });
        addSubscription(subscription);
    }

}

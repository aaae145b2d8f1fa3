/*
 * Sends a WinListVo request object to the store API service and delivers the WinListModel response
 * to a WinListListener. The listener hears onRequestStart before the request is built. The request
 * runs on an IO thread, and the listener then gets onRequestFinish on the main thread, followed by
 * either getData or showError. The subscription is registered through addSubscription from the
 * base presenter.
 */
package com.dorrotix.main.presenter.marketing.win.activity.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.win.activity.WinListModel;
import com.dorrotix.main.model.marketing.win.activity.WinListVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WinListImple extends BasePresenterImpl implements WinListPresenter {

    private Context context;
    private WinListListener listener;

    public WinListImple(Context context, WinListListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void winList(WinListVo vo) {
        // onRequestStart runs on the caller's thread before subscribing, while every later
        // callback arrives on the main thread.
        listener.onRequestStart();
        Subscription subscription = ApiManager.getInstence().getStoreApiService().winList(vo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WinListModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // In both branches onRequestFinish comes first, so the listener can end
                        // its loading state before it shows the message or the data.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(WinListModel vo) {
                        listener.onRequestFinish();
                        listener.getData(vo);
                    }

                });
        addSubscription(subscription);
    }

}

/*
 * Sends an update for the given id, with a token and a WinCreateVo body, through the store API
 * service and reports the outcome to a WinUpdateListener. onRequestStart fires first, and the call
 * then runs on an IO thread. On the main thread the listener gets onRequestFinish, then either
 * getData with the WinUpdateModel or showError. The subscription goes to addSubscription from
 * BasePresenterImpl.
 */
package com.dorrotix.main.presenter.marketing.win.activity.update;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.win.activity.WinCreateVo;
import com.dorrotix.main.model.marketing.win.activity.WinUpdateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WinUpdateImple extends BasePresenterImpl implements WinUpdatePresenter {

    private Context context;
    private WinUpdateListener listener;

    public WinUpdateImple(Context context, WinUpdateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void winUpdate(Integer id, String token, WinCreateVo vo) {
        listener.onRequestStart();
        // id, token and vo are passed to winUpdate unchanged and in that order.
        Subscription subscription = ApiManager.getInstence().getStoreApiService().winUpdate(id, token, vo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WinUpdateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        // ExceptionHandle turns the throwable into an object whose message field
                        // is the only part passed on, so the listener never sees the raw
                        // throwable.
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(WinUpdateModel vo) {
                        listener.onRequestFinish();
                        listener.getData(vo);
                    }

                });
        addSubscription(subscription);
    }

}

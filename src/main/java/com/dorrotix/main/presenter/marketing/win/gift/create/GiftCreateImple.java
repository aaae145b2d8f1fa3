/*
 * Sends a GiftCreateVo to the store API service's giftCreate call and reports the outcome to a
 * GiftCreateListener. giftCreate signals onRequestStart, then subscribes with the request on an IO
 * thread and callbacks on the main thread. Each outcome first calls onRequestFinish, then getData
 * with the GiftCreateModel on success or showError with the handled message on failure. The
 * subscription is registered through addSubscription.
 */
package com.dorrotix.main.presenter.marketing.win.gift.create;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.win.gift.GiftCreateModel;
import com.dorrotix.main.model.marketing.win.gift.GiftCreateVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GiftCreateImple extends BasePresenterImpl implements GiftCreatePresenter {

    private Context context;
    private GiftCreateListener listener;

    public GiftCreateImple(Context context, GiftCreateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void giftCreate(GiftCreateVo vo) {
        listener.onRequestStart();
        Subscription subscription = ApiManager.getInstence().getStoreApiService().giftCreate(vo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GiftCreateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // onRequestFinish precedes showError, matching the success path, so the
                        // loading state ends whichever way the request goes.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(GiftCreateModel vo) {
                        listener.onRequestFinish();
                        listener.getData(vo);
                    }

                });
        addSubscription(subscription);
    }

}

/*
 * Runs the store API's isAddPlatform query for a shop id and a senderCode, and reports the outcome
 * to an IsAddPlatformListener. isAddPlatform signals the start, then subscribes with the work on
 * the IO scheduler and the callbacks on the Android main thread. Success and error both send
 * onRequestFinish first. After that, success passes the model to getData and error passes a
 * handled message to showError. addSubscription registers the subscription with the base
 * presenter.
 */
package com.dorrotix.main.presenter.setUpShop.isaddplatform;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.setUpShop.IsAddPlatformModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类说明：查询平台接口实现
 */

public class IsAddPlatformImple extends BasePresenterImpl implements IsAddPlatformPresenter {


    private Context context;
    private IsAddPlatformListener listener;

    public IsAddPlatformImple(Context context, IsAddPlatformListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void isAddPlatform(String shopId, String senderCode) {

        // Sent on the caller's thread before the request is built, so it always comes before the
        // finish signal.
        listener.onRequestStart();

        // shopId and senderCode are passed to the API in that order, unchanged.
        Subscription rxSubscription = ApiManager.getInstence().getStoreApiService()
                .isAddPlatform(shopId, senderCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IsAddPlatformModel>() {
                    // Left empty; finish is already reported in onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        // ExceptionHandle converts the throwable, and only the message field is
                        // shown to the listener.
                        listener.showError(ExceptionHandle.handleException(e).message);

                    }

                    @Override
                    public void onNext(IsAddPlatformModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                });
        addSubscription(rxSubscription);
    }
}

/*
 * Fetches one vip card's details from the platform marketing service. vipCardDetails signals the
 * listener's start, subscribes on an IO thread and observes on the Android main thread. There,
 * onRequestFinish is called before getData with the details model, or before showError with the
 * message ExceptionHandle produces.
 */
package com.dorrotix.main.presenter.vip.card.details;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.vip.card.VipCardDetailsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe 会员卡片详情 VipCardDetailsImple
 */

public class VipCardDetailsImple extends BasePresenterImpl implements VipCardDetailsPresenter {

    private Context context;
    private VipCardDetailsListener listener;

    public VipCardDetailsImple(Context context, VipCardDetailsListener listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    public void vipCardDetails(String cardId) {
        // This runs before subscribing, so the listener's start always precedes its finish
        // callback.
        listener.onRequestStart();
        Subscription subscription = ApiManager.getInstence().getPlatformMarketingApiService()
                .vipCardDetails(cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipCardDetailsModel>() {
                    // No listener call here; a stream that completes empty leaves the request
                    // without a finish signal.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(VipCardDetailsModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                });
        // The subscription is handed to addSubscription inherited from BasePresenterImpl.
        addSubscription(subscription);
    }

}

/*
 * Deletes a vip card by id through the platform marketing service. vipCardDel signals start, then
 * subscribes to vipCardDel with work on an IO thread and delivery on the Android main thread. Both
 * outcomes call onRequestFinish, then getData with the delete model or showError with
 * ExceptionHandle's message.
 */
package com.dorrotix.main.presenter.vip.card.del;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.vip.card.VipCardDelModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VipCardDelImple extends BasePresenterImpl implements VipCardDelPresenter {
    private Context context;
    private VipCardDelListener listener;

    public VipCardDelImple(Context context, VipCardDelListener listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    public void vipCardDel(String cardId) {
        // Start fires on the caller's thread before the request is subscribed.
        listener.onRequestStart();
        Subscription subscription = ApiManager.getInstence().getPlatformMarketingApiService()
                .vipCardDel(cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipCardDelModel>() {
                    // Empty, so only onNext or onError ends the request from the listener's view.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(VipCardDelModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                });
        // The subscription goes to the inherited addSubscription.
        addSubscription(subscription);
    }
}

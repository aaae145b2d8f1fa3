/*
 * Submits a ShopUpdateApiVo to the platform API service and reports the outcome to a
 * ShopUpdateApiListener. shopUpdateApi raises onRequestStart, runs the call on the I/O scheduler
 * and observes on the Android main thread, so listener callbacks can touch views. Both the success
 * and error paths call onRequestFinish before delivering the model or message. The subscription
 * goes to addSubscription in the base presenter.
 */
package com.dorrotix.main.presenter.setUpShop.shop.updateapi;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.setUpShop.ShopUpdateApiModel;
import com.dorrotix.main.model.setUpShop.ShopUpdateApiVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopUpdateApiImple extends BasePresenterImpl implements ShopUpdateApiPresenter {

    private Context context;
    private ShopUpdateApiListener listener;

    public ShopUpdateApiImple(Context context, ShopUpdateApiListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void shopUpdateApi(ShopUpdateApiVo shopUpdateApiVo) {
        listener.onRequestStart();
        Subscription subscription = ApiManager.getInstence()
                .getPlatformApiService()
                .shopUpdateApi(shopUpdateApiVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopUpdateApiModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish precedes showError so the view leaves its loading state before it
                        // shows the message taken from ExceptionHandle.
                        listener.onRequestFinish();
                        ExceptionHandle.ResponeThrowable t = ExceptionHandle.handleException(e);
                        listener.showError(t.message);
                    }

                    @Override
                    public void onNext(ShopUpdateApiModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Static accessor returning the listener of the given instance; a null argument throws
     * NullPointerException.
     */
    public static ShopUpdateApiListener getShopUpdateApiListener(ShopUpdateApiImple shopUpdateApiImple) {
        return shopUpdateApiImple.listener;
    }

}

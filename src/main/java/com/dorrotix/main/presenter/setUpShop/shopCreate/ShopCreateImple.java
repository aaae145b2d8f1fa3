/*
 * Creates a shop by posting a caller-supplied parameter map to the store API service and routes
 * the result to a ShopCreateListener. shopCreate raises onRequestStart, subscribes on the I/O
 * scheduler and observes on the Android main thread. Each outcome first calls onRequestFinish,
 * then either getData with the ShopCreateModel or showError with the message from ExceptionHandle.
 * The Subscription is registered through addSubscription.
 */
package com.dorrotix.main.presenter.setUpShop.shopCreate;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.setUpShop.ShopCreateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopCreateImple extends BasePresenterImpl implements ShopCreatePresenter {

    private Context context;
    private ShopCreateListener shopCreateListener;

    public ShopCreateImple(Context context, ShopCreateListener shopCreateListener) {
        this.context = context;
        this.shopCreateListener = shopCreateListener;
    }

    @Override
    public void shopCreate(Map<String, Object> params) {
        shopCreateListener.onRequestStart();
        Subscription subscription = ApiManager.getInstence()
                .getStoreApiService()
                .createShop(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopCreateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        shopCreateListener.onRequestFinish();
                        ExceptionHandle.ResponeThrowable t = ExceptionHandle.handleException(e);
                        shopCreateListener.showError(t.message);
                    }

                    // Results are delivered per emitted item; onCompleted does nothing, so finish
                    // is reported from here or from onError.
                    @Override
                    public void onNext(ShopCreateModel model) {
                        shopCreateListener.onRequestFinish();
                        shopCreateListener.getData(model);
                    }
                });
        addSubscription(subscription);
    }

    public static ShopCreateListener getShopCreateListener(ShopCreateImple shopCreateImple) {
        return shopCreateImple.shopCreateListener;
    }

}

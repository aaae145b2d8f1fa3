/*
 * Fetches shop-type data from the store API service with a signed parameter map and reports to a
 * ShopTypeListener. shopType first passes the map to HttpUtils for signing, then raises
 * onRequestStart and runs the request on the I/O scheduler with results observed on the Android
 * main thread. Success and failure both call onRequestFinish before getData or showError. The
 * Subscription is registered with the base presenter.
 */
package com.dorrotix.main.presenter.setUpShop.shopType;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.setUpShop.ShopTypeModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopTypeImple extends BasePresenterImpl implements ShopTypePresenter {

    private Context context;
    private ShopTypeListener shopTypeListener;

    public ShopTypeImple(Context context, ShopTypeListener shopTypeListener) {
        this.context = context;
        this.shopTypeListener = shopTypeListener;
    }

    /**
     * Nothing is returned; signing acts through the same map object that shopType later passes to
     * the API.
     */
    private void sign(Map<String, Object> params) {
        HttpUtils.signForObject(params);
    }

    @Override
    public void shopType(Map<String, Object> params) {
        // Signing runs before the request is built, so the map the service receives is the one
        // signing has already handled.
        sign(params);
        shopTypeListener.onRequestStart();
        Subscription subscription = ApiManager.getInstence()
                .getStoreApiService()
                .shopType(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopTypeModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        shopTypeListener.onRequestFinish();
                        ExceptionHandle.ResponeThrowable t = ExceptionHandle.handleException(e);
                        shopTypeListener.showError(t.message);
                    }

                    @Override
                    public void onNext(ShopTypeModel model) {
                        shopTypeListener.onRequestFinish();
                        shopTypeListener.getData(model);
                    }
                });
        addSubscription(subscription);
    }

    public static ShopTypeListener getShopTypeListener(ShopTypeImple shopTypeImple) {
        return shopTypeImple.shopTypeListener;
    }
}

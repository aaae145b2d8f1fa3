/*
 * Looks up shop information from two strings, caption and phome, and reports the result to a
 * ShopInfoByPhoneListener. shopInfoByPhone signals the start, then passes both strings, in that
 * order, to ApiManager's platform API service. The call runs on an IO thread, and the callbacks
 * run on the Android main thread. Each result calls onRequestFinish first, then getData or
 * showError.
 */
package com.dorrotix.main.presenter.shop.infobyphone;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.shop.ShopInfoByPhoneModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopInfoByPhoneImple extends BasePresenterImpl implements ShopInfoByPhonePresenter {
    private Context context;
    private ShopInfoByPhoneListener listener;

    public ShopInfoByPhoneImple(Context context, ShopInfoByPhoneListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void shopInfoByPhone(String caption, String phome) {
        // Runs on the caller's thread before subscribing, so the start signal comes before either
        // finish callback.
        listener.onRequestStart();
        // The subscription goes to the inherited addSubscription. The request runs on
        // Schedulers.io(), and observeOn posts the results to the main thread.
        addSubscription(
                ApiManager.getInstence().getPlatformApiService().shopInfoByPhone(caption, phome)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ShopInfoByPhoneModel>() {
                            // Empty because onNext already ends the request. If no item is
                            // emitted, onRequestFinish is not called.
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // onRequestFinish comes before showError, which receives the
                                // message field from ExceptionHandle.handleException.
                                listener.onRequestFinish();
                                listener.showError(ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(ShopInfoByPhoneModel shopInfoByPhoneModel) {
                                // The loading state ends before the ShopInfoByPhoneModel is passed
                                // to getData.
                                listener.onRequestFinish();
                                listener.getData(shopInfoByPhoneModel);
                            }
                        }));

    }
}

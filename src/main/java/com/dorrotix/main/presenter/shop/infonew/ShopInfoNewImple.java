/*
 * Fetches shop information for one id from the store API service and reports the result to a
 * ShopInfoNewListener. shopInfoNew signals onRequestStart, runs the call on an IO thread and
 * delivers the result on the Android main thread. There, onNext or onError first calls
 * onRequestFinish and then passes on the model or an error message. The subscription is handed to
 * addSubscription from BasePresenterImpl.
 */
package com.dorrotix.main.presenter.shop.infonew;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.shop.ShopInfoNewModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopInfoNewImple extends BasePresenterImpl implements ShopInfoNewPresenter{

    private Context context;
    private ShopInfoNewListener shopInfoListener;

    public ShopInfoNewImple(Context context, ShopInfoNewListener shopInfoListener){
        this.context = context;
        this.shopInfoListener = shopInfoListener;
    }

    @Override
    public void shopInfoNew(String id) {
        // Runs on the caller's thread before subscribing, so the loading state begins before any
        // result can arrive.
        shopInfoListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getStoreApiService().shopInfoNew(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopInfoNewModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends the loading state before showing the error, the same order onNext
                        // uses for data.
                        shopInfoListener.onRequestFinish();
                        // ExceptionHandle turns the throwable into a result, and only its message
                        // text reaches the listener.
                        shopInfoListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(ShopInfoNewModel model) {
                        shopInfoListener.onRequestFinish();
                        shopInfoListener.getData(model);
                    }
                }));
    }
}

/*
 * Sends a shop-info update built from a ShopAuthVo to the store API service and reports the
 * outcome to a ShopUpdateListener. The call runs on the I/O scheduler and results arrive on the
 * Android main thread. Each outcome calls onRequestFinish before passing on the model or an error
 * message. The subscription is handed to the base presenter through addSubscription.
 */
package com.dorrotix.main.presenter.setUpShop.shop.update;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.setUpShop.ShopAuthVo;
import com.dorrotix.main.model.setUpShop.ShopUpdateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopUpdateImple extends BasePresenterImpl implements ShopUpdatePresenter {

    private Context context;
    private ShopUpdateListener listener;

    public ShopUpdateImple(Context context, ShopUpdateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void shopUpdate(ShopAuthVo shopAuthVo) {
        // Called on the caller's thread before the request is even built, so the view sees start
        // before any result.
        listener.onRequestStart();
        Subscription subscription = ApiManager.getInstence()
                .getStoreApiService()
                .shopInfoUpdate(shopAuthVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopUpdateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures become a ResponeThrowable whose message goes to the view; finish
                    // comes first so any progress state ends before the error shows.
                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        ExceptionHandle.ResponeThrowable t = ExceptionHandle.handleException(e);
                        listener.showError(t.message);
                    }

                    @Override
                    public void onNext(ShopUpdateModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                });
        addSubscription(subscription);
    }

    public static ShopUpdateListener getShopUpdateListener(ShopUpdateImple shopUpdateImple) {
        return shopUpdateImple.listener;
    }

}

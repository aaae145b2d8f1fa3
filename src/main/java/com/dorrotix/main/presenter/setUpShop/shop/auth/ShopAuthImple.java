/*
 * Submits a shop authentication request, built as a ShopAuthVo object, through the store API
 * service and reports the result to a listener. The listener gets onRequestStart before the call
 * is subscribed. The call runs on an IO thread, and its callbacks are delivered on the Android
 * main thread. On success or error, onRequestFinish comes first, then getData with the
 * ShopAuthModel or showError with a handled message.
 */
package com.dorrotix.main.presenter.setUpShop.shop.auth;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.setUpShop.ShopAuthModel;
import com.dorrotix.main.model.setUpShop.ShopAuthVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopAuthImple extends BasePresenterImpl implements ShopAuthPresenter {

    private Context context;
    private ShopAuthListener listener;

    public ShopAuthImple(Context context, ShopAuthListener listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    public void shopAuth(ShopAuthVo shopAuthVo) {
        listener.onRequestStart();
        // The value object goes to the service as is, with no map signing step in this class, and
        // the subscription is registered with the base presenter.
        this.addSubscription(ApiManager.getInstence().getStoreApiService().shopAuth(shopAuthVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopAuthModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        listener.onRequestFinish();
                        // ExceptionHandle.handleException turns the throwable into a message for
                        // the listener.
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(ShopAuthModel shopAuthModel) {
                        listener.onRequestFinish();
                        listener.getData(shopAuthModel);
                    }
                })


        );

    }
}

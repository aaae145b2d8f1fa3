/*
 * Sends a pay-order-create request through the store API service with the caller's map and reports
 * the result to a listener. The listener gets onRequestStart before the call is subscribed. The
 * request runs on an IO thread, and its callbacks run on the Android main thread. On success or
 * error, onRequestFinish is called first, followed by getData with the model or showError with a
 * handled message.
 */
package com.dorrotix.main.presenter.setUpShop.openShopPayOrderCreate;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.setUpShop.OpenShopPayOrderCreateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpenShopPayOrderCreateImple extends BasePresenterImpl implements OpenShopPayOrderCreatePresenter {

    private Context context;
    private OpenShopPayOrderCreateListener openShopPayOrderCreateListener;


    public OpenShopPayOrderCreateImple(Context context, OpenShopPayOrderCreateListener openShopPayOrderCreateListener) {
        this.context = context;
        this.openShopPayOrderCreateListener = openShopPayOrderCreateListener;

    }


    @Override
    public void openShopPayOrderCreate(Map<String, Object> map) {


        // This class does not sign the map or add entries to it, so the service receives exactly
        // what the caller built.
        openShopPayOrderCreateListener.onRequestStart();
        // The subscription is registered with the base presenter through addSubscription.
        this.addSubscription(ApiManager.getInstence().getStoreApiService().openShopPayOrderCreate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OpenShopPayOrderCreateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        openShopPayOrderCreateListener.onRequestFinish();
                        // The raw throwable goes through ExceptionHandle.handleException, so the
                        // listener only sees its message text.
                        openShopPayOrderCreateListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(OpenShopPayOrderCreateModel openShopPayOrderCreateModel) {


                        openShopPayOrderCreateListener.onRequestFinish();
                        openShopPayOrderCreateListener.getData(openShopPayOrderCreateModel);


                    }
                })


        );


    }
}

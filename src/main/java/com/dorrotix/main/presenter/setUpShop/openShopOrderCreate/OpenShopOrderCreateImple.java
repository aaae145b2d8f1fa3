/*
 * Sends an order-create request built from a caller-supplied parameter map through the store API
 * service and reports the outcome to a listener. The map is signed first and the listener is told
 * the request has started. The network call runs on an IO thread and its callbacks arrive on the
 * Android main thread. On a result or an error, the listener first gets onRequestFinish and then
 * the model or an error message.
 */
package com.dorrotix.main.presenter.setUpShop.openShopOrderCreate;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.setUpShop.OpenShopOrderCreateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpenShopOrderCreateImple extends BasePresenterImpl implements OpenShopOrderCreatePresenter {

    private Context context;
    private OpenShopOrderCreateListener openShopOrderCreateListener;


    public OpenShopOrderCreateImple(Context context, OpenShopOrderCreateListener openShopOrderCreateListener) {
        this.context = context;
        this.openShopOrderCreateListener = openShopOrderCreateListener;

    }


    @Override
    public void openShopOrderCreate(Map<String, Object> map) {

        // Signing runs before the service call, so the request is built from the map after
        // signing.
        HttpUtils.signForObject(map);
        openShopOrderCreateListener.onRequestStart();
        // addSubscription hands the subscription to the base presenter;
        // subscribeOn(Schedulers.io()) keeps the call off the main thread, and
        // observeOn(mainThread) lets listener code update views.
        this.addSubscription(ApiManager.getInstence().getStoreApiService().openShopOrderCreate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OpenShopOrderCreateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        openShopOrderCreateListener.onRequestFinish();
                        // ExceptionHandle.handleException converts the throwable, and only its
                        // message string reaches the listener.
                        openShopOrderCreateListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(OpenShopOrderCreateModel openShopOrderCreateModel) {
                        openShopOrderCreateListener.onRequestFinish();
                        openShopOrderCreateListener.getData(openShopOrderCreateModel);


                    }
                })


        );


    }
}

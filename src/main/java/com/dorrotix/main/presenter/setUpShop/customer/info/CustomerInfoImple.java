/*
 * Fetches a shop's customer-service info by shop id and reports the outcome to a
 * CustomerInfoListener. customerInfo signals the start, then builds the request through the store
 * API service. The request runs on the IO scheduler, and its result is delivered on the Android
 * main thread. There the listener first gets a finish signal, then either the model or an error
 * message. The subscription is handed to the base presenter through addSubscription.
 */
package com.dorrotix.main.presenter.setUpShop.customer.info;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.setUpShop.customer.CustomerInfoModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类说明：客服信息接口实现
 */

public class CustomerInfoImple extends BasePresenterImpl implements CustomerInfoPresenter {

    private Context context;
    private CustomerInfoListener customerInfoListener;

    public CustomerInfoImple(Context context, CustomerInfoListener customerInfoListener) {
        this.context = context;
        this.customerInfoListener = customerInfoListener;
    }

    @Override
    public void customerInfo(String shopId) {
        // Runs on the caller's thread before the request is even built, so the start signal comes
        // before any finish signal.
        customerInfoListener.onRequestStart();

        Subscription rxSubscription = ApiManager.getInstence().getStoreApiService()
                .customerInfo(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CustomerInfoModel>() {
                    // Left empty because the finish signal is sent from onNext or onError instead.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        customerInfoListener.onRequestFinish();
                        // ExceptionHandle turns the throwable into a result, and only its message
                        // field reaches the listener.
                        customerInfoListener.showError(ExceptionHandle.handleException(e).message);

                    }

                    @Override
                    public void onNext(CustomerInfoModel customerInfoModel) {
                        customerInfoListener.onRequestFinish();
                        customerInfoListener.getData(customerInfoModel);
                    }
                });
        addSubscription(rxSubscription);
    }
}

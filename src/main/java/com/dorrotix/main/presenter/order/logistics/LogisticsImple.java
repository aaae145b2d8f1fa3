/*
 * Fetches logistics data for a number through the store API service and reports the outcome to a
 * LogisticsListener. Each call to logistics signals onRequestStart and runs the request off the
 * main thread. Back on the main thread, it calls onRequestFinish and then passes either the
 * LogisticsModel to getData or the message from ExceptionHandle to showError.
 */
package com.dorrotix.main.presenter.order.logistics;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.order.LogisticsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LogisticsImple extends BasePresenterImpl implements LogisticsPresenter {

    private Context context;
    private LogisticsListener logisticsListener;

    public LogisticsImple(Context context,LogisticsListener logisticsListener) {
        this.context = context;
        this.logisticsListener = logisticsListener;
    }


    @Override
    public void logistics(String number) {
        logisticsListener.onRequestStart();
        // The subscription goes to the inherited addSubscription. subscribeOn puts the network
        // call on the IO scheduler, and observeOn brings every callback back to the Android main
        // thread, so the listener may update views.
        addSubscription(ApiManager.getInstence().getStoreApiService().logistics(number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LogisticsModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        logisticsListener.onRequestFinish();
                        logisticsListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(LogisticsModel logisticsModel) {
                        logisticsListener.onRequestFinish();
                        logisticsListener.getData(logisticsModel);
                    }
                })
        );
    }
}

/*
 * Fetches the details of one stock order by id from the platform stock API and delivers them to a
 * listener. The request is subscribed on the IO scheduler and observed on the Android main thread.
 * The listener sees a start signal, then a finish signal followed by either the details model or
 * an error message. The subscription is handed to the inherited addSubscription.
 */
package com.dorrotix.main.presenter.stock.order.orderDetails;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.StockOrderDetailsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StockOrderDetailsImple extends BasePresenterImpl implements StockOrderDetailsPresenter {

    private Context context;
    private StockOrderDetailsListener listener;

    public StockOrderDetailsImple(Context context, StockOrderDetailsListener listener){

        this.context = context;
        this.listener = listener;
    }

    @Override
    public void stockOrderDetails(String orderId) {
        // Start is reported before subscribing, so a later onNext or onError always balances it
        // with a finish.
        listener.onRequestStart();

        Subscription subscription = ApiManager.getInstence().getPlatformStockApiService()
                .stockOrderDetails(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StockOrderDetailsModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish comes before the error text so the listener can hide progress
                        // before showing the message.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(StockOrderDetailsModel response) {
                        listener.onRequestFinish();
                        listener.getData(response);
                    }
                });
        addSubscription(subscription);
    }
}

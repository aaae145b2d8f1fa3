/*
 * Cancels a stock order by id through the platform stock API and reports the result to a listener.
 * The request runs on the IO scheduler and the callbacks run on the Android main thread. Nothing
 * happens on completion; onNext and onError each report the finish themselves, then pass on the
 * response model or an error message. The subscription is handed to the inherited addSubscription.
 */
package com.dorrotix.main.presenter.stock.order.cancel;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.StockCancelOrderModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StockCancelOrderImple extends BasePresenterImpl implements StockCancelOrderPresenter {

    private Context context;
    private StockCancelOrderListener listener;

    public StockCancelOrderImple(Context context, StockCancelOrderListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void stockCancelOrder(String orderId) {
        // Signals the start on the calling thread, before the request is subscribed.
        listener.onRequestStart();
        Subscription subscription = ApiManager.getInstence().getPlatformStockApiService()
                .stockCancelOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StockCancelOrderModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the listener gets only a message string, not the exception,
                        // so the cause is reduced to what ExceptionHandle reports.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(StockCancelOrderModel response) {
                        listener.onRequestFinish();
                        listener.getData(response);
                    }
                });
        addSubscription(subscription);
    }
}

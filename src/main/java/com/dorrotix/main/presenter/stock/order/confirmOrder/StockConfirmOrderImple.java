/*
 * Confirms a stock order by sending a parameter map to the platform stock API and reports the
 * result to a listener. The map is signed first through HttpUtils, then sent as the request body
 * or parameters. The call runs on the IO scheduler, and the callbacks run on the Android main
 * thread, where the listener receives finish followed by the response model or an error message.
 * The subscription is handed to the inherited addSubscription.
 */
package com.dorrotix.main.presenter.stock.order.confirmOrder;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.StockConfirmOrderModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StockConfirmOrderImple extends BasePresenterImpl implements StockConfirmOrderPresenter {

    private Context context;
    private StockConfirmOrderListener listener;

    public StockConfirmOrderImple(Context context, StockConfirmOrderListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void stockConfirmOrder(Map<String, Object> map) {
        // Signing works on the same map that is sent below, so any change it makes to the map is
        // part of the request; this call must stay before the API call.
        HttpUtils.signForObject(map);
        listener.onRequestStart();
        Subscription subscription = ApiManager.getInstence().getPlatformStockApiService()
                .stockConfirmOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StockConfirmOrderModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach the listener as text from ExceptionHandle, after the finish
                        // callback has cleared any loading state.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(StockConfirmOrderModel response) {
                        listener.onRequestFinish();
                        listener.getData(response);
                    }
                });
        addSubscription(subscription);
    }

}

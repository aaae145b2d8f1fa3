/*
 * Submits an order completion to the platform API with a signed parameter map and reports back to
 * a listener. The map is signed in place, then the request runs on the IO scheduler while
 * callbacks arrive on the main thread. There the listener gets onRequestStart, then
 * onRequestFinish and either getData or showError.
 */
package com.dorrotix.main.presenter.order.complete;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.order.OrderCompleteModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 核销订单
 */
public class OrderCompleteImple extends BasePresenterImpl implements OrderCompletePresenter {

    private Context context;
    private OrderCompleteListener orderCompleteListener;

    public OrderCompleteImple(Context context, OrderCompleteListener orderCompleteListener) {
        this.context = context;
        this.orderCompleteListener = orderCompleteListener;
    }

    @Override
    public void orderComplete(Map<String, Object> map) {
        // Signing mutates the caller's map, replacing any old sign entry with the MD5 of the other
        // entries in key order. It must come before the request reads the map, and keys added
        // afterwards would not be covered.
        HttpUtils.signForObject(map);
        orderCompleteListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().orderComplete(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderCompleteModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish is reported first so the loading state ends before the
                        // ExceptionHandle message is shown.
                        orderCompleteListener.onRequestFinish();
                        orderCompleteListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(OrderCompleteModel model) {
                        // Each reply item is passed on as it arrives, after the loading state is
                        // cleared.
                        orderCompleteListener.onRequestFinish();
                        orderCompleteListener.getData(model);
                    }
                }));
    }
}

/*
 * Sends an order state change, described by a map of parameters, to the platform API service and
 * reports the result to an OrderStateChangeListener. The map first goes through
 * HttpUtils.signForObject, then onRequestStart fires and the request runs on the IO scheduler.
 * Back on the main thread, onRequestFinish is called before either getData with the
 * OrderStateChangeModel or showError with ExceptionHandle's message.
 */
package com.dorrotix.main.presenter.order.stateChange;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.order.OrderStateChangeModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderStateChangeImple extends BasePresenterImpl implements OrderStateChangePresenter {

    private Context context;
    private OrderStateChangeListener orderStateChangeListener;

    public OrderStateChangeImple(Context context, OrderStateChangeListener orderStateChangeListener) {
        this.context = context;
        this.orderStateChangeListener = orderStateChangeListener;
    }


    @Override
    public void orderStateChange(Map<String, Object> getPara) {
        // Signing happens before the map is handed to the service, so whatever signForObject does
        // to the map is already in place when the request is built.
        HttpUtils.signForObject(getPara);
        orderStateChangeListener.onRequestStart();
        // The same map instance the caller passed in, after signing, is what goes to
        // orderStateChange.
        addSubscription(ApiManager.getInstence().getPlatformApiService().orderStateChange(getPara)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderStateChangeModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        orderStateChangeListener.onRequestFinish();
                        orderStateChangeListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(OrderStateChangeModel orderStateChangeModel) {
                        orderStateChangeListener.onRequestFinish();
                        orderStateChangeListener.getData(orderStateChangeModel);
                    }
                })
        );
    }
}

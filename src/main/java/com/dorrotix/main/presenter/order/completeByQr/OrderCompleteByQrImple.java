/*
 * Sends a QR-based order completion request and reports its outcome to an
 * OrderCompleteByQrListener. orderCompleteByQr signs the parameter map, signals start, then
 * subscribes to the platform API call, with network work on an IO thread and callbacks on the
 * Android main thread. onNext and onError each call onRequestFinish first, then getData with the
 * response model or showError with a message from ExceptionHandle.
 */
package com.dorrotix.main.presenter.order.completeByQr;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.order.OrderCompleteByQrModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderCompleteByQrImple extends BasePresenterImpl implements OrderCompleteByQrPresenter {
    private Context context;
    private OrderCompleteByQrListener orderCompleteByQrListener;

    public OrderCompleteByQrImple(Context context, OrderCompleteByQrListener orderCompleteByQrListener) {
        this.context = context;
        this.orderCompleteByQrListener = orderCompleteByQrListener;
    }

    /**
     * The map goes to HttpUtils.signForObject and then, as the same instance, to the service, so
     * signing must run first for its effect on the map to reach the request.
     */
    @Override
    public void orderCompleteByQr(Map<String, Object> map) {
        // 签名
        HttpUtils.signForObject(map);
        // 开始
        orderCompleteByQrListener.onRequestStart();
        Subscription request = ApiManager.getInstence().getPlatformApiService().orderCompleteByQr(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderCompleteByQrModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 结束
                        orderCompleteByQrListener.onRequestFinish();
                        // 错误
                        orderCompleteByQrListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(OrderCompleteByQrModel orderCompleteByQrModel) {
                        // 结束
                        orderCompleteByQrListener.onRequestFinish();
                        // 回调
                        orderCompleteByQrListener.getData(orderCompleteByQrModel);
                    }
                });
        // The Subscription goes to the inherited addSubscription, and the base class decides what
        // happens to it later.
        addSubscription(request);
    }
}

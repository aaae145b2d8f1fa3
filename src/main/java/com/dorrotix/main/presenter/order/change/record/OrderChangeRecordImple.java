/*
 * Requests a page of records for the given pageNo, pageSize and filter object. It signals the
 * listener first, runs the ApiManager call on an io thread, and hands back either the parsed model
 * or an error message on the Android main thread. The subscription is registered with the base
 * presenter, so unsubscrible() cancels an in-flight call, after which no listener callback runs.
 */
package com.dorrotix.main.presenter.order.change.record;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.order.OrderChangeRecordModel;
import com.dorrotix.main.model.order.OrderChangeRecordVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单改价记录
 */
public class OrderChangeRecordImple extends BasePresenterImpl implements OrderChangeRecordPresenter {

    private Context context;
    private OrderChangeRecordListener orderChangeRecordListener;

    public OrderChangeRecordImple(Context context, OrderChangeRecordListener orderChangeRecordListener) {
        this.context = context;
        this.orderChangeRecordListener = orderChangeRecordListener;
    }

    @Override
    public void orderChangeRecord(Integer pageNo, Integer pageSize, OrderChangeRecordVo orderChangeRecordVo) {
        // Runs synchronously on the caller's thread, before the request is even built.
        orderChangeRecordListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().orderChangeRecord(pageNo, pageSize, orderChangeRecordVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderChangeRecordModel>() {
                    // Left empty because onNext already signals finish; a stream that completed
                    // with no item would never call onRequestFinish.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        orderChangeRecordListener.onRequestFinish();
                        // Only the message field of the object that ExceptionHandle builds from
                        // the throwable reaches the listener.
                        orderChangeRecordListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(OrderChangeRecordModel model) {
                        orderChangeRecordListener.onRequestFinish();
                        orderChangeRecordListener.getData(model);
                    }
                }));
    }
}

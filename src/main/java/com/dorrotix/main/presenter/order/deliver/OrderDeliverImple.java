/*
 * Submits an order delivery request built from an OrderDeliverVo and reports the result to an
 * OrderDeliverListener. Unlike the QR completion presenter, no signing step runs: the value object
 * goes straight to the platform API service. The call runs on an IO thread and its callbacks on
 * the Android main thread, with onNext and onError each calling onRequestFinish before getData or
 * showError.
 */
package com.dorrotix.main.presenter.order.deliver;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.order.OrderDeliverModel;
import com.dorrotix.main.model.order.OrderDeliverVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDeliverImple extends BasePresenterImpl implements OrderDeliverPresenter {
    private Context context;
    private OrderDeliverListener listener;

    public OrderDeliverImple(Context context, OrderDeliverListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void orderDeliver(OrderDeliverVo orderDeliverVo) {
        // 开始
        listener.onRequestStart();
        // Start was signalled above, so the matching onRequestFinish calls below keep the
        // listener's start and finish paired on both success and error.
        Subscription request = ApiManager.getInstence().getPlatformApiService().orderDeliver(orderDeliverVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderDeliverModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 结束
                        listener.onRequestFinish();
                        // 错误
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(OrderDeliverModel model) {
                        // 结束
                        listener.onRequestFinish();
                        // 回调
                        listener.getData(model);
                    }
                });
        addSubscription(request);
    }
}

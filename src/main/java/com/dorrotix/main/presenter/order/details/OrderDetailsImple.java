/*
 * Fetches one order's details by order number and passes the OrderDetailsModel, or an error
 * message, to an OrderDetailsListener. The order number goes to the platform API service as given,
 * with no signing or checks. Work runs on an IO thread, and callbacks are moved to the Android
 * main thread so the listener may update views.
 */
package com.dorrotix.main.presenter.order.details;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.order.OrderDetailsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDetailsImple extends BasePresenterImpl implements OrderDetailsPresenter {
    private Context context;
    private OrderDetailsListener orderDetailsListener;

    public OrderDetailsImple(Context context, OrderDetailsListener orderDetailsListener){
        this.context = context;
        this.orderDetailsListener = orderDetailsListener;
    }

    @Override
    public void orderDetails(String orderNo) {
        // 开始
        orderDetailsListener.onRequestStart();
        Subscription request = ApiManager.getInstence().getPlatformApiService().orderDetails(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderDetailsModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    // ExceptionHandle.handleException turns any Throwable into an object whose
                    // message field is what the listener shows, and finish is signalled before
                    // that.
                    @Override
                    public void onError(Throwable e) {
                        // 结束
                        orderDetailsListener.onRequestFinish();
                        // 异常处理
                        orderDetailsListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(OrderDetailsModel orderDetailsModel) {
                        // 结束
                        orderDetailsListener.onRequestFinish();
                        // 回调
                        orderDetailsListener.getData(orderDetailsModel);
                    }
                });
        // The Subscription goes to the inherited addSubscription instead of being discarded.
        addSubscription(request);

    }
}

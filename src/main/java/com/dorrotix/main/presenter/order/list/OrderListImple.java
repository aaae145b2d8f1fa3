/*
 * Loads a list of orders and hands the OrderListModel, or an error message, to an
 * OrderListListener. The parameter map and a second map named signMap are forwarded unchanged to
 * the platform API service, and unlike the QR completion presenter, no signing step runs here.
 * Network work runs on an IO thread and callbacks on the Android main thread.
 */
package com.dorrotix.main.presenter.order.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.order.OrderListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderListImple extends BasePresenterImpl implements OrderListPresenter {
    private Context context;
    private OrderListListener orderListListener;

    public OrderListImple(Context context, OrderListListener orderListListener) {
        this.context = context;
        this.orderListListener = orderListListener;
    }

    @Override
    public void orderList(Map<String, Object> map, Map<String, Object> signMap) {
        // 开始
        orderListListener.onRequestStart();
        // onRequestStart has already fired, so onNext and onError each call onRequestFinish first
        // to close it before delivering data or an error.
        Subscription request = ApiManager.getInstence().getPlatformApiService().orderList(map, signMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderListModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 结束
                        orderListListener.onRequestFinish();
                        // 异常处理
                        orderListListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(OrderListModel model) {
                        // 结束
                        orderListListener.onRequestFinish();
                        // 回调
                        orderListListener.getData(model);
                    }
                });
        addSubscription(request);
    }
}

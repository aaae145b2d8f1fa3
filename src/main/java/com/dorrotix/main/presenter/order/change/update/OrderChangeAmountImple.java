/*
 * Sends a changed order amount to the platform API and reports the outcome to a listener. The
 * request runs on the IO scheduler and its callbacks run on the Android main thread. The listener
 * first hears onRequestStart, then onRequestFinish followed by either getData with the reply or
 * showError with a message.
 */
package com.dorrotix.main.presenter.order.change.update;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.order.OrderChangeAmountModel;
import com.dorrotix.main.model.order.OrderDetailsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单修改金额
 */
public class OrderChangeAmountImple extends BasePresenterImpl implements OrderChangeAmountPresenter {

    private Context context;
    private OrderChangeAmountListener orderChangeAmountListener;

    public OrderChangeAmountImple(Context context, OrderChangeAmountListener orderChangeAmountListener) {
        this.context = context;
        this.orderChangeAmountListener = orderChangeAmountListener;
    }

    @Override
    public void orderChangeAmount(Double changeAmount, OrderDetailsModel.Data bodyVo) {
        // Called before the request is built, so the listener's loading state is on before any
        // callback can arrive.
        orderChangeAmountListener.onRequestStart();
        // The amount and order data are passed straight to the API service, with no signing step.
        // The subscription is handed to the base presenter.
        addSubscription(ApiManager.getInstence().getPlatformApiService().orderChangeAmount(changeAmount, bodyVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderChangeAmountModel>() {
                    // Completion is not forwarded, so the listener only hears onNext or onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish comes before the error so the loading state ends before the
                        // message is shown. ExceptionHandle turns the throwable into that message.
                        orderChangeAmountListener.onRequestFinish();
                        orderChangeAmountListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(OrderChangeAmountModel model) {
                        orderChangeAmountListener.onRequestFinish();
                        orderChangeAmountListener.getData(model);
                    }
                }));
    }
}

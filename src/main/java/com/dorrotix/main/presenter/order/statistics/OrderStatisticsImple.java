/*
 * Fetches order statistics from the platform API service for a single string parameter and reports
 * to an OrderStatisticsListener. Each call fires onRequestStart, runs the request on the IO
 * scheduler and registers it through addSubscription. Results are delivered on the Android main
 * thread, where onRequestFinish comes before either getData with the OrderStatisticsModel on
 * success or showError with the message ExceptionHandle gives for the failure.
 */
package com.dorrotix.main.presenter.order.statistics;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.order.OrderStatisticsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderStatisticsImple extends BasePresenterImpl implements OrderStatisticsPresenter {

    private Context context;
    private OrderStatisticsListener orderStatisticsListener;

    public OrderStatisticsImple(Context context, OrderStatisticsListener orderStatisticsListener) {
        this.context = context;
        this.orderStatisticsListener = orderStatisticsListener;
    }

    @Override
    public void orderStatistics(String getPara) {

        orderStatisticsListener.onRequestStart();
        // The string is passed to the service as is, with no null or empty check here.
        addSubscription(ApiManager.getInstence().getPlatformApiService().orderStatistics(getPara)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderStatisticsModel>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        orderStatisticsListener.onRequestFinish();
                        orderStatisticsListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(OrderStatisticsModel orderStatisticsModel) {
                        orderStatisticsListener.onRequestFinish();
                        orderStatisticsListener.getData(orderStatisticsModel);
                    }
                }));
    }
}

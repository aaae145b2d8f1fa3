/*
 * Loads a page of orders through the platform service's orderPageOther call, given a page number,
 * a page size and an OrderPageVo, and reports to an OrderPageOtherListener. The listener sees
 * onRequestStart at once. When the response comes back on the main thread, it sees onRequestFinish
 * followed by getData with the OrderPageModel, or by showError with the message ExceptionHandle
 * builds from the error.
 */
package com.dorrotix.main.presenter.order.pageother;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.order.OrderPageModel;
import com.dorrotix.main.model.order.OrderPageVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderPageOtherImple extends BasePresenterImpl implements OrderPageOtherPresenter {

    private Context context;
    private OrderPageOtherListener orderPageOtherListener;

    public OrderPageOtherImple(Context context, OrderPageOtherListener orderPageOtherListener) {
        this.context = context;
        this.orderPageOtherListener = orderPageOtherListener;
    }

    @Override
    public void orderPage(Integer pageNum, Integer pageSize, OrderPageVo getdata) {

        orderPageOtherListener.onRequestStart();
        // The response type is the same OrderPageModel the standard order page uses. The request
        // runs on the IO scheduler, and its subscription is kept through addSubscription.
        addSubscription(ApiManager.getInstence().getPlatformApiService().orderPageOther(pageNum,pageSize,getdata)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderPageModel>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        orderPageOtherListener.onRequestFinish();
                        orderPageOtherListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(OrderPageModel Model) {
                        orderPageOtherListener.onRequestFinish();
                        orderPageOtherListener.getData(Model);
                    }
                }));
    }
}

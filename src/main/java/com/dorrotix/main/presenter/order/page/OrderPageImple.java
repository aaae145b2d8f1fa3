/*
 * Requests one page of orders from the platform API service, given a page number, a page size and
 * an OrderPageVo object, and reports back to an OrderPageListener. onRequestStart fires before the
 * request is made. The response arrives on the main thread, where onRequestFinish is called first,
 * followed by getData with the OrderPageModel or by showError with the text ExceptionHandle
 * derives from the failure.
 */
package com.dorrotix.main.presenter.order.page;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.order.OrderPageModel;
import com.dorrotix.main.model.order.OrderPageVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderPageImple extends BasePresenterImpl implements OrderPagePresenter {

    private Context context;
    private OrderPageListener orderPageListener;

    public OrderPageImple(Context context, OrderPageListener orderPageListener) {
        this.context = context;
        this.orderPageListener = orderPageListener;
    }

    @Override
    public void orderPage(Integer pageNum, Integer pageSize, OrderPageVo getdata) {

        orderPageListener.onRequestStart();
        // All three arguments pass to the service unchanged. The call runs on the IO scheduler,
        // and the subscription is registered through addSubscription.
        addSubscription(ApiManager.getInstence().getPlatformApiService().orderPage(pageNum,pageSize,getdata)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderPageModel>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        orderPageListener.onRequestFinish();
                        orderPageListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(OrderPageModel Model) {
                        orderPageListener.onRequestFinish();
                        orderPageListener.getData(Model);
                    }
                }));
    }
}

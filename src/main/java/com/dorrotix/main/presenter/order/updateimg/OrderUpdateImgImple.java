/*
 * Sends an id and an image string to the store API service's orderUpdateImg call and reports the
 * outcome to an OrderUpdateImgListener. onRequestStart fires first, the request runs on the IO
 * scheduler and its callbacks run on the Android main thread. In both the success and error
 * callbacks, onRequestFinish runs before the listener gets either the OrderUpdateImgModel through
 * getData or the message ExceptionHandle produces through showError.
 */
package com.dorrotix.main.presenter.order.updateimg;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.order.OrderUpdateImgModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderUpdateImgImple extends BasePresenterImpl implements OrderUpdateImgPresenter {

    private Context context;
    private OrderUpdateImgListener orderUpdateImgListener;

    public OrderUpdateImgImple(Context context,OrderUpdateImgListener orderUpdateImgListener) {
        this.context = context;
        this.orderUpdateImgListener = orderUpdateImgListener;
    }


    @Override
    public void orderUpdateImg(String id, String updateImg) {
        orderUpdateImgListener.onRequestStart();
        // This request uses the store service rather than the platform service, and its
        // subscription is registered through addSubscription.
        addSubscription(ApiManager.getInstence().getStoreApiService().orderUpdateImg(id,updateImg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderUpdateImgModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        orderUpdateImgListener.onRequestFinish();
                        orderUpdateImgListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(OrderUpdateImgModel orderUpdateImgModel) {
                        orderUpdateImgListener.onRequestFinish();
                        orderUpdateImgListener.getData(orderUpdateImgModel);
                    }
                })
        );
    }
}

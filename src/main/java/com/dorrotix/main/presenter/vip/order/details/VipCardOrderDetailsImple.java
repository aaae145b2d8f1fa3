/*
 * Fetches the details of one prepaid card order by its id and reports the result to a listener.
 * The id is passed to the marketing API service without signing or any parameter map. The request
 * runs on the IO scheduler and its callbacks run on the Android main thread. The listener hears
 * the start first, then onRequestFinish, then either the details model or an error message.
 */
package com.dorrotix.main.presenter.vip.order.details;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.vip.order.VipCardOrderDetailsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 预存卡订单详情
 */
public class VipCardOrderDetailsImple extends BasePresenterImpl implements VipCardOrderDetailsPresenter {

    private Context context;
    private VipCardOrderDetailsListener listener;
    public VipCardOrderDetailsImple(Context context, VipCardOrderDetailsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void vipCardOrderDetails(String order_id) {
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().vipCardOrderDetails(order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipCardOrderDetailsModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        // Errors are reduced to a message by ExceptionHandle, so the listener
                        // never sees the throwable itself.
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(VipCardOrderDetailsModel data) {
                        listener.onRequestFinish();
                        listener.getData(data);
                    }
                }));
    }
}

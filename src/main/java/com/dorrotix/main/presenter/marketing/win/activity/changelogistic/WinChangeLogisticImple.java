/*
 * Updates the logistic number tied to winId and reports the outcome to a
 * WinChangeLogisticListener. Both arguments go unchanged to the store API service with no signing
 * step. The request is subscribed on an IO thread and observed on the Android main thread. Each
 * outcome calls onRequestFinish before getData or showError.
 */
package com.dorrotix.main.presenter.marketing.win.activity.changelogistic;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.win.activity.WinChangeLogisticModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: 物流信息修改 表现层
 */
public class WinChangeLogisticImple extends BasePresenterImpl implements WinChangeLogisticPresenter {

    private Context context;
    private WinChangeLogisticListener listener;

    public WinChangeLogisticImple(Context context, WinChangeLogisticListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void winChangeLogistic(Integer winId, String logisticNumber) {
        listener.onRequestStart();
        // winId and logisticNumber are forwarded as given; this class does no validation, so null
        // or empty values reach the service call.
        addSubscription(ApiManager.getInstence().getStoreApiService().winChangeLogistic(winId, logisticNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WinChangeLogisticModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(WinChangeLogisticModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));
    }

    public static WinChangeLogisticListener getListener(WinChangeLogisticImple presenterImple) {
        return presenterImple.listener;
    }
}

/*
 * Asks the platform stock service whether a retail price needs changing, and reports the outcome
 * to an IsChangeRetailAmountListener. A call to isChangeRetailAmount signs the request map and
 * tells the listener a request has started. It then runs the service call on an IO thread and
 * delivers the result or an error message back on the Android main thread. The subscription is
 * then handed to the base presenter through addSubscription.
 */
package com.dorrotix.main.presenter.stock.retail;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.IsChangeRetailAmountModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Function: 是否需要修改零售价 相关功能的实现类
 * Module: IsChangeRetailAmountImple
 */
public class IsChangeRetailAmountImple extends BasePresenterImpl
        implements IsChangeRetailAmountPresenter {

    private Context context;
    private IsChangeRetailAmountListener isChangeRetailAmountListener;

    public IsChangeRetailAmountImple(Context context, IsChangeRetailAmountListener isChangeRetailAmountListener) {
        this.context = context;
        this.isChangeRetailAmountListener = isChangeRetailAmountListener;
    }

    /**
     * Thin wrapper that passes the request map through HttpUtils.signForObject; the same map
     * object is then given to the service.
     */
    private void sign(Map<String, Object> reqObject) {
        HttpUtils.signForObject(reqObject);
    }

    @Override
    public void isChangeRetailAmount(Map<String, Object> reqObject) {
        sign(reqObject);
        isChangeRetailAmountListener.onRequestStart();
        Subscription subscribe = ApiManager.getInstence().getPlatformStockApiService()
                .isChangeRetailAmount(reqObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer <IsChangeRetailAmountModel>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Each outcome calls onRequestFinish before the data or error handler, so
                        // the loading state ends first. Errors reach the listener as the message
                        // string produced by ExceptionHandle.handleException.
                        isChangeRetailAmountListener.onRequestFinish();
                        isChangeRetailAmountListener.showError(ExceptionHandle.handleException(t).message);
                    }

                    @Override
                    public void onNext(IsChangeRetailAmountModel result) {
                        isChangeRetailAmountListener.onRequestFinish();
                        isChangeRetailAmountListener.getData(result);
                    }
                });

        addSubscription(subscribe);
    }
}

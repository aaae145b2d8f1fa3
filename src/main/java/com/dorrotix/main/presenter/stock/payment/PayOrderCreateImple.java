/*
 * Creates a payment order through the platform stock API service's create_pay_order call and hands
 * the result to a PayOrderCreateListener. The parameter map is signed by the private sign helper,
 * the listener is told the request has started, and then the same map is sent. Callbacks arrive on
 * the main thread, with onRequestFinish always before getData or showError.
 */
package com.dorrotix.main.presenter.stock.payment;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.PayOrderCreateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayOrderCreateImple extends BasePresenterImpl implements PayOrderCreatePresenter {
    private Context context;
    private PayOrderCreateListener payOrderCreateListener;

    public PayOrderCreateImple(Context context, PayOrderCreateListener payOrderCreateListener) {
        this.context = context;
        this.payOrderCreateListener = payOrderCreateListener;
    }

    /**
     * Signs the request map through HttpUtils.signForObject.
     */
    private void sign(Map<String, Object> param) {
        HttpUtils.signForObject(param);
    }

    @Override
    public void payOrderCreate(Map<String, Object> param) {
        // Must run before the service call, which is built from this same map.
        sign(param);
        payOrderCreateListener.onRequestStart();
        // The request runs on an IO thread and its callbacks run on the Android main thread.
        addSubscription(ApiManager.getInstence().getPlatformStockApiService().create_pay_order(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayOrderCreateModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are turned into a message string by ExceptionHandle, and that
                        // string is shown after the finish callback.
                        payOrderCreateListener.onRequestFinish();
                        payOrderCreateListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(PayOrderCreateModel stockOrderPageModel) {
                        // The listener sees the finish callback before the data, the same order as
                        // on the error path.
                        payOrderCreateListener.onRequestFinish();
                        payOrderCreateListener.getData(stockOrderPageModel);
                    }
                })
        );
    }
}

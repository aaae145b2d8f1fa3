/*
 * Loads one page of payment orders through the store API service and hands it to a listener. The
 * page number and size are written into the caller's map, and the map is then signed before the
 * request is built. The same two values are also passed to the service as separate arguments. The
 * call runs on an IO thread, and the callbacks run on the main thread, where the listener gets
 * onRequestFinish and then the page model or an error message.
 */
package com.dorrotix.main.presenter.setUpShop.paymentOrder;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.setUpShop.PaymentOrderPageModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentOrderPageImple extends BasePresenterImpl implements PaymentOrderPagePresenter {

    private Context context;
    private PaymentOrderPageListener paymentOrderPageListener;


    public PaymentOrderPageImple(Context context, PaymentOrderPageListener paymentOrderPageListener) {
        this.context = context;
        this.paymentOrderPageListener = paymentOrderPageListener;

    }

    /**
     * Writes paging into the map and then signs it, so the signature covers the paging values; for
     * pageNo 2 and pageSize 10, the map gains "pageNo"=2 and "pageSize"=10, replacing any existing
     * entries under those keys. The caller's map is changed in place, so it must be mutable.
     */
    private void sign(int pageNo, int pageSize, Map<String, Object> map) {

        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        HttpUtils.signForObject(map);

    }

    @Override
    public void paymentOrderPage(int pageNo, int pageSize, Map<String, Object> map) {
        // The map must be signed before the service call below reads it.
        sign(pageNo, pageSize, map);
        paymentOrderPageListener.onRequestStart();
        // pageNo and pageSize go to the service both as arguments and inside the signed map.
        this.addSubscription(ApiManager.getInstence().getStoreApiService().openShopPaymentOrder(pageNo, pageSize, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PaymentOrderPageModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        paymentOrderPageListener.onRequestFinish();
                        paymentOrderPageListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(PaymentOrderPageModel openShopPayOrderCreateModel) {
                        paymentOrderPageListener.onRequestFinish();
                        // The parameter name here is inherited from the create presenters, but it
                        // holds the payment order page result.
                        paymentOrderPageListener.getData(openShopPayOrderCreateModel);

                    }
                })


        );


    }
}

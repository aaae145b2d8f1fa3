/*
 * Sends a refund-application request. The request map is first passed to HttpUtils.signForObject
 * and then sent to the stock API, and the outcome goes to a listener. Network work runs on an
 * RxJava IO scheduler and the callbacks run on the Android main thread. Both callbacks send
 * onRequestFinish before getData or showError.
 */
package com.dorrotix.main.presenter.stock.applyRefund;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.StockApplyRefundModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 申请退款
 */

public class StockApplyRefundImple extends BasePresenterImpl implements StockApplyRefundPresenter {
    private Context context;
    private StockApplyRefundListener listener;


    public StockApplyRefundImple(Context context, StockApplyRefundListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static StockApplyRefundListener getListener(StockApplyRefundImple imple) {
        return imple.listener;
    }

    @Override
    public void stockApplyRefund(Map<String,Object> map) {
        // Signing runs first, on the same map object that is passed to stockApplyRefund below, so
        // it acts on the map before the request is built.
        HttpUtils.signForObject(map);
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence()

                .getPlatformStockApiService()
                .stockApplyRefund(map)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StockApplyRefundModel>() {
                    // Completion does nothing, so the finish signal is sent only from onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getListener(StockApplyRefundImple.this).onRequestFinish();
                        // The Throwable is converted by ExceptionHandle.handleException, and only
                        // its message field reaches the listener.
                        getListener(StockApplyRefundImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(StockApplyRefundModel model) {
                        getListener(StockApplyRefundImple.this).onRequestFinish();
                        getListener(StockApplyRefundImple.this).getData(model);
                    }
                }));
    }
}

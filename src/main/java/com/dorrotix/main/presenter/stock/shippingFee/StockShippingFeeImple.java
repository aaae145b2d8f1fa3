/*
 * Queries shipping fee information from the platform stock service for a list of
 * StockShippingFeeVo entries. The StockShippingFeeModel, or an error message, goes to a
 * StockShippingFeeListener. stockShippingFee notifies the listener and runs the call on an IO
 * thread. It observes on the Android main thread, so every listener callback happens there.
 */
package com.dorrotix.main.presenter.stock.shippingFee;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.StockShippingFeeModel;
import com.dorrotix.main.model.stock.StockShippingFeeVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Function: 查询配送费信息 相关功能的实现类
 * Module: StockShippingFeeImple
 */
public class StockShippingFeeImple extends BasePresenterImpl
        implements StockShippingFeePresenter {

    private Context context;
    private StockShippingFeeListener listener;

    public StockShippingFeeImple(Context context, StockShippingFeeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void stockShippingFee(List<StockShippingFeeVo> reqVo) {
        // The list goes to the service as given; unlike the map-based requests in this document,
        // no signing step runs here.
        listener.onRequestStart();
        Subscription subscribe = ApiManager.getInstence().getPlatformStockApiService()
                .stockShippingFee(reqVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer <StockShippingFeeModel>() {

                    // Nothing to do on completion, because onNext and onError already call
                    // onRequestFinish.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(t).message);
                    }

                    @Override
                    public void onNext(StockShippingFeeModel result) {
                        listener.onRequestFinish();
                        listener.getData(result);
                    }
                });

        addSubscription(subscribe);
    }
}

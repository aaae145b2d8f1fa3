/*
 * Sends a goods update to the platform stock API and reports the outcome to a listener. The
 * request runs on the IO scheduler, and its callbacks are delivered on the Android main thread, so
 * the listener can update the UI directly. In both outcomes the listener is told the request
 * finished, then gets either the response model or an error message. The subscription is handed to
 * the inherited addSubscription.
 */
package com.dorrotix.main.presenter.stock.goods.goodsupdate;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.StockAddGoodsModel;
import com.dorrotix.main.model.stock.StockAddGoodsVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StockUpdateGoodsImple extends BasePresenterImpl implements StockUpdateGoodsPresenter {

    private Context context;
    private StockUpdateGoodsListener listener;

    public StockUpdateGoodsImple(Context context, StockUpdateGoodsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void stockUpdateGoods(StockAddGoodsVo stockAddGoodsVo) {
        // Start is reported before the request is even built, so every call to this method is
        // paired with a later finish from onNext or onError.
        listener.onRequestStart();
        Subscription subscription = ApiManager.getInstence().getPlatformStockApiService()
                .stockUpdateGoods(stockAddGoodsVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StockAddGoodsModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish comes first so any loading state ends before the error message
                        // appears.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(StockAddGoodsModel response) {
                        listener.onRequestFinish();
                        listener.getData(response);
                    }
                });
        addSubscription(subscription);
    }
}

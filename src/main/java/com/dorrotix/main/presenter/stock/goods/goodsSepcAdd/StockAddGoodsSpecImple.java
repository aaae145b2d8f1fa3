/*
 * Submits a new goods specification and reports the server's answer to a listener.
 * stockAddGoodsSpec signals onRequestStart and sends the given value object through the platform
 * stock API. The work runs on the io scheduler and the results come back on the Android main
 * thread. Whether the call succeeds or fails, onRequestFinish runs first, followed by getData with
 * the response model or by showError with a message.
 */
package com.dorrotix.main.presenter.stock.goods.goodsSepcAdd;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.StockAddGoodsSpecModel;
import com.dorrotix.main.model.stock.StockAddGoodsSpecVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StockAddGoodsSpecImple extends BasePresenterImpl implements StockAddGoodsSpecPresenter {
    private Context context;
    private StockAddGoodsSpecListener listener;
    public StockAddGoodsSpecImple(Context context, StockAddGoodsSpecListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void stockAddGoodsSpec(StockAddGoodsSpecVo stockAddGoodsSpecVo) {
        listener.onRequestStart();
        // The value object is sent as given, with no checks here; the base presenter keeps the
        // subscription through addSubscription.
        addSubscription(ApiManager.getInstence().getPlatformStockApiService().
                stockAddGoodsSpec(stockAddGoodsSpecVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StockAddGoodsSpecModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading state is ended before the message from ExceptionHandle is
                        // shown, so a failed submit does not leave the view busy.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(StockAddGoodsSpecModel stockAddGoodsSpecModel) {
                        listener.onRequestFinish();
                        listener.getData(stockAddGoodsSpecModel);
                    }
                }));
        }
}

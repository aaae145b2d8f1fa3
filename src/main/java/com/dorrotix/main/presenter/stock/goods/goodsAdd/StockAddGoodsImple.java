/*
 * Submits a new goods record, built as a StockAddGoodsVo, to the platform stock API and reports
 * the result to a StockAddGoodsListener. stockAddGoods signals onRequestStart, runs the request on
 * the IO scheduler and handles the answer on the Android main thread. A success calls
 * onRequestFinish and then getData. A failure calls onRequestFinish and then showError with the
 * message ExceptionHandle extracts. Unlike the sibling presenters, it stores the subscription in a
 * local variable first and registers it after subscribe returns.
 */
package com.dorrotix.main.presenter.stock.goods.goodsAdd;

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

public class StockAddGoodsImple extends BasePresenterImpl implements StockAddGoodsPresenter{

    private Context context;
    private StockAddGoodsListener stockAddGoodsListener;

    /**
     * The listener is stored under the field name stockAddGoodsListener, and every callback of
     * stockAddGoods reports through it.
     */
    public StockAddGoodsImple(Context context, StockAddGoodsListener listener){
        this.context= context;
        this.stockAddGoodsListener = listener;
    }

    @Override
    public void stockAddGoods(StockAddGoodsVo stockAddGoodsVo) {
        stockAddGoodsListener.onRequestStart();
        // The value object goes to the API service unchanged, so any required fields must be
        // filled in by the caller before this call.
        Subscription subscription = ApiManager.getInstence().getPlatformStockApiService().stockAddGoods(stockAddGoodsVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StockAddGoodsModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        stockAddGoodsListener.onRequestFinish();
                        ExceptionHandle.ResponeThrowable responeThrowable = ExceptionHandle.handleException(e);
                        stockAddGoodsListener.showError(responeThrowable.message);
                    }

                    @Override
                    public void onNext(StockAddGoodsModel addGoodsModel) {
                        stockAddGoodsListener.onRequestFinish();
                        stockAddGoodsListener.getData(addGoodsModel);
                    }
                });
        // Registration happens only after subscribe has returned.
        addSubscription(subscription);
    }
}

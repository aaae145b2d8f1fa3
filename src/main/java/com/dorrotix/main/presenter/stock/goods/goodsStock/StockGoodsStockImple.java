/*
 * Sends a stock request for goods, built from a StockGoodsStockVo, and reports the reply to a
 * listener. stockGoodsStock signals onRequestStart and passes the value object as it is to the
 * platform stock API. The call runs on the io scheduler and delivers results on the Android main
 * thread. Each outcome calls onRequestFinish first, then either getData with the model or
 * showError with a message.
 */
package com.dorrotix.main.presenter.stock.goods.goodsStock;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.StockGoodsStockModel;
import com.dorrotix.main.model.stock.StockGoodsStockVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StockGoodsStockImple extends BasePresenterImpl implements StockGoodsStockPresenter{
    private Context context;
    private StockGoodsStockListener listener;
    public StockGoodsStockImple(Context context, StockGoodsStockListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void stockGoodsStock(StockGoodsStockVo stockGoodsShelfVo) {
        listener.onRequestStart();
        // The value object is forwarded without checks; the subscription is kept by the base
        // presenter through addSubscription.
        addSubscription(ApiManager.getInstence().getPlatformStockApiService().
                stockGoodsStock(stockGoodsShelfVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StockGoodsStockModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading ends before the error text from ExceptionHandle is shown, so the
                        // view is not left busy.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(StockGoodsStockModel stockGoodsStockModel) {
                        listener.onRequestFinish();
                        listener.getData(stockGoodsStockModel);
                    }
                }));
        }
}

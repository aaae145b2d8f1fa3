/*
 * Loads a page of stock orders from the platform stock API service and reports the result to a
 * StockOrderPageListener. The caller supplies two maps, signParam and param, which go to the
 * service call without being signed or changed here. The listener first gets onRequestStart, then,
 * on the Android main thread, onRequestFinish followed by getData on success or showError on
 * failure.
 */
package com.dorrotix.main.presenter.stock.order.orderPage;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.StockOrderPageModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StockOrderPageImple extends BasePresenterImpl implements StockOrderPagePresenter {
    private Context context;
    /**
     * Set once in the constructor; receives the start, finish, data and error callbacks of each
     * request.
     */
    private StockOrderPageListener stockOrderPageListener;

    public StockOrderPageImple(Context context, StockOrderPageListener stockOrderPageListener) {
        this.context = context;
        this.stockOrderPageListener = stockOrderPageListener;
    }

    @Override
    public void stockOrderPage(Map<String, Object> signParam, Map<String, Object> param) {
        // Called on the caller's thread before subscribing, so it always comes before the matching
        // finish callback.
        stockOrderPageListener.onRequestStart();
        // The request runs on an IO thread and its callbacks are moved to the main thread; the
        // subscription goes to addSubscription from the base class.
        addSubscription(ApiManager.getInstence().getPlatformStockApiService().stockOrderPage(signParam, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StockOrderPageModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        stockOrderPageListener.onRequestFinish();
                        stockOrderPageListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(StockOrderPageModel stockOrderPageModel) {
                        stockOrderPageListener.onRequestFinish();
                        stockOrderPageListener.getData(stockOrderPageModel);
                    }
                })
        );
    }
}

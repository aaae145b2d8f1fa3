/*
 * Sends a goods shelf request built from a parameter map and reports the reply to a listener.
 * stockGoodsShelf first passes the map to HttpUtils.signForObject, then signals onRequestStart,
 * then sends that same map through the platform stock API. The call runs on the io scheduler and
 * its callbacks run on the Android main thread, where onRequestFinish always comes before getData
 * or showError.
 */
package com.dorrotix.main.presenter.stock.goods.goodsShelf;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.StockGoodsShelfModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StockGoodsShelfImple extends BasePresenterImpl implements StockGoodsShelfPresenter{
    private Context context;
    private StockGoodsShelfListener listener;
    public StockGoodsShelfImple(Context context, StockGoodsShelfListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void stockGoodsShelf(Map<String,Object> stockGoodsShelfVo) {
        // This runs on the very map object that is sent below, so it must stay ahead of the
        // request; the caller's map is the one that is passed along.
        HttpUtils.signForObject(stockGoodsShelfVo);
        listener.onRequestStart();
        // The subscription is handed to the base presenter through addSubscription.
        addSubscription(ApiManager.getInstence().getPlatformStockApiService().
                stockGoodsShelf(stockGoodsShelfVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StockGoodsShelfModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finishing first clears the loading state on failure too; ExceptionHandle
                        // supplies the text for showError.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(StockGoodsShelfModel stockGoodsShelfModel) {
                        listener.onRequestFinish();
                        listener.getData(stockGoodsShelfModel);
                    }
                }));
        }
}

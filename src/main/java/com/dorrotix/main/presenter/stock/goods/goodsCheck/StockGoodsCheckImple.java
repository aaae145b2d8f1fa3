/*
 * Sends a goods stock-check request, built from a parameter map, to the platform stock API and
 * reports the result to a StockGoodsCheckListener. stockGoodsCheck first runs
 * HttpUtils.signForObject on the map, then signals onRequestStart and subscribes on the IO
 * scheduler with main-thread delivery. Success calls onRequestFinish and then getData, and failure
 * calls onRequestFinish and then showError.
 */
package com.dorrotix.main.presenter.stock.goods.goodsCheck;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.StockGoodsCheckModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StockGoodsCheckImple extends BasePresenterImpl implements StockGoodsCheckPresenter{

    private Context context;
    private StockGoodsCheckListener listener;

    public StockGoodsCheckImple(Context context,StockGoodsCheckListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void stockGoodsCheck(Map<String, Object> params) {

        // Signing runs before anything else, so the map sent below is the same instance after
        // signForObject has run on it. If signing throws, onRequestStart is never called.
        HttpUtils.signForObject(params);
        listener.onRequestStart();
        // The map is passed to the API service as the request parameters without being copied
        // here.
        addSubscription(ApiManager.getInstence().getPlatformStockApiService().stockGoodsCheck(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StockGoodsCheckModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        ExceptionHandle.ResponeThrowable responthrowable  = ExceptionHandle.handleException(e);
                        listener.showError(responthrowable.message);
                    }

                    @Override
                    public void onNext(StockGoodsCheckModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));
    }
}

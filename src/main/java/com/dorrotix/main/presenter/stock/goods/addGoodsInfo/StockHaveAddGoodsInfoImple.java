/*
 * Fetches the details of a goods item that has already been added, looked up by its goods code,
 * and passes them to a StockHaveAddGoodsInfoListener. Each call first signals onRequestStart, then
 * runs the platform stock API request on the IO scheduler. The result comes back on the Android
 * main thread. There, onRequestFinish is always called before the model goes to getData or an
 * error message goes to showError.
 */
package com.dorrotix.main.presenter.stock.goods.addGoodsInfo;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.StockHaveAddGoodsInfoModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StockHaveAddGoodsInfoImple extends BasePresenterImpl implements StockHaveAddGoodsInfoPresenter{

    private Context context;
    private StockHaveAddGoodsInfoListener listener;

    /**
     * The listener must not be null, because stockHaveAddGoodsInfo calls it before the request is
     * built and again from both callbacks.
     */
    public StockHaveAddGoodsInfoImple(Context context, StockHaveAddGoodsInfoListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void stockHaveAddGoodsInfo(String goodsCode) {
        listener.onRequestStart();
        // The subscription is handed to the base class through addSubscription and is not kept in
        // a field of this class.
        addSubscription(ApiManager.getInstence().getPlatformStockApiService().stockHaveAddGoodsInfo(goodsCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StockHaveAddGoodsInfoModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        // ExceptionHandle turns the raw Throwable into a ResponeThrowable, and
                        // only its message is passed to showError.
                        ExceptionHandle.ResponeThrowable responthrowable = ExceptionHandle.handleException(e);
                        listener.showError(responthrowable.message);
                    }

                    @Override
                    public void onNext(StockHaveAddGoodsInfoModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));

    }
}

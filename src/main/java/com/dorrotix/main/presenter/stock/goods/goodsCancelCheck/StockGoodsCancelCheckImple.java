/*
 * Cancels the stock check for a set of goods on behalf of a login id and reports the outcome to a
 * StockGoodsCancelCheckListener. The entry method is named stockGoodsShelf but calls the
 * stockGoodsCancelCheck endpoint of the platform stock API. As in the other presenters, the
 * request runs on the IO scheduler and the results arrive on the Android main thread. There,
 * onRequestFinish comes before getData on success and before showError on failure.
 */
package com.dorrotix.main.presenter.stock.goods.goodsCancelCheck;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.StockGoodsCancelCheckModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StockGoodsCancelCheckImple extends BasePresenterImpl implements StockGoodsCancelCheckPresenter{

    private Context context;
    private StockGoodsCancelCheckListener listener;

    public StockGoodsCancelCheckImple(Context context, StockGoodsCancelCheckListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void stockGoodsShelf(String loginId, List<String> goodsId) {
        listener.onRequestStart();
        // The subscription is handed to addSubscription in the base class.
        addSubscription(ApiManager.getInstence().getPlatformStockApiService().stockGoodsCancelCheck(loginId,goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StockGoodsCancelCheckModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        // The Throwable is turned into a ResponeThrowable whose message is what
                        // the listener receives.
                        ExceptionHandle.ResponeThrowable responthrowable = ExceptionHandle.handleException(e);
                        listener.showError(responthrowable.message);
                    }

                    @Override
                    public void onNext(StockGoodsCancelCheckModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));
    }
}

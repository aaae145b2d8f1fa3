/*
 * Requests one page of stock goods and reports the result to a listener. stockGoodsPage signals
 * onRequestStart, then passes the caller's params and headers maps as they are to the platform
 * stock API. The call runs on the io scheduler and its callbacks run on the Android main thread.
 * onNext and onError both call onRequestFinish first, then hand over either the page model or an
 * error message.
 */
package com.dorrotix.main.presenter.stock.goods.goodsPage;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.StockGoodsPageModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StockGoodsPageImple extends BasePresenterImpl implements StockGoodsPagePresenter{
    private Context context;
    private StockGoodsPageListener stockGoodsPageListener;
    public StockGoodsPageImple(Context context, StockGoodsPageListener stockGoodsPageListener) {
        this.context = context;
        this.stockGoodsPageListener = stockGoodsPageListener;
    }

    @Override
    public void stockGoodsPage(Map<String,Object> params, Map<String,Object> headers) {
        stockGoodsPageListener.onRequestStart();
        // Both maps go to the service unchanged, so the caller must fill in any paging fields and
        // header values; the subscription is kept by the base presenter through addSubscription.
        addSubscription(ApiManager.getInstence().getPlatformStockApiService().
                stockGoodsPage(params,headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StockGoodsPageModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is closed before the error is shown, and the Throwable is
                        // converted to text by ExceptionHandle.
                        stockGoodsPageListener.onRequestFinish();
                        stockGoodsPageListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(StockGoodsPageModel stockGoodsListModel) {
                        // The finish signal comes before the data, so the view leaves its loading
                        // state before it renders the page.
                        stockGoodsPageListener.onRequestFinish();
                        stockGoodsPageListener.getData(stockGoodsListModel);
                    }
                }));
    }


}

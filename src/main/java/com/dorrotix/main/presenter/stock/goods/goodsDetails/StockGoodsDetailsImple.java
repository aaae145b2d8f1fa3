/*
 * Loads the stock details of one item and hands the outcome to a listener. stockGoodsDetails first
 * signals onRequestStart, then runs the platform stock API call on the io scheduler and delivers
 * its callbacks on the Android main thread. Each callback ends the loading state with
 * onRequestFinish before passing either the model to getData or an error message to showError.
 */
package com.dorrotix.main.presenter.stock.goods.goodsDetails;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.StockGoodsDetailsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StockGoodsDetailsImple extends BasePresenterImpl implements StockGoodsDetailsPresenter{
    private Context context;
    private StockGoodsDetailsListener listener;
    public StockGoodsDetailsImple(Context context, StockGoodsDetailsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void stockGoodsDetails(String itemId) {
        listener.onRequestStart();
        // The subscription goes to the base presenter through addSubscription; subscribeOn keeps
        // the network work off the UI thread, and observeOn returns callbacks there so the
        // listener can update views.
        addSubscription(ApiManager.getInstence().getPlatformStockApiService().
                stockGoodsDetails(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StockGoodsDetailsModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finishing before reporting means the loading state ends on failure as
                        // well; ExceptionHandle turns the Throwable into a display message.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(StockGoodsDetailsModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));
        }
}

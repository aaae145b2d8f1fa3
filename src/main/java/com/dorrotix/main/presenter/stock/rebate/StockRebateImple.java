/*
 * Fetches stock rebate data for one provider from the platform stock API service and passes it to
 * a StockRebateListener. Unlike the map-based presenters, it sends only a provider_id string and
 * calls no signing step. The listener gets onRequestStart, then on the main thread onRequestFinish
 * followed by getData or showError.
 */
package com.dorrotix.main.presenter.stock.rebate;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.StockRebateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StockRebateImple extends BasePresenterImpl implements StockRebatePresenter {
    private Context context;
    private StockRebateListener listener;

    public StockRebateImple(Context context, StockRebateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void stockRebate(String provider_id) {
        // Called before subscribing, so the start callback comes before any result.
        listener.onRequestStart();
        // The provider_id goes straight into the service call; the request runs on an IO thread
        // and its results are delivered on the main thread.
        addSubscription(ApiManager.getInstence().getPlatformStockApiService().stockRebate(provider_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StockRebateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the finish callback comes first, then the message taken from
                        // ExceptionHandle.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(StockRebateModel stockRebateModel) {
                        listener.onRequestFinish();
                        listener.getData(stockRebateModel);
                    }
                })
        );
    }
}

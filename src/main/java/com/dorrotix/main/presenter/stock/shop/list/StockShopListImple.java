/*
 * Fetches the shop list from the platform stock service for a single String argument. The
 * StockShopListModel, or an error message, is reported to a StockShopListListener. The request
 * runs on an IO scheduler and its callbacks are observed on the Android main thread, so listener
 * methods may touch the UI.
 */
package com.dorrotix.main.presenter.stock.shop.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.StockShopListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Function: 门店列表信息查询 相关功能的实现类
 * Module: StockShopListImple
 */
public class StockShopListImple extends BasePresenterImpl
        implements StockShopListPresenter {

    private Context context;
    private StockShopListListener listener;

    public StockShopListImple(Context context, StockShopListListener listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    public void stockShopList(String reqVo) {
        // The String is passed to stockShopList unchanged; no signing happens in this presenter.
        listener.onRequestStart();
        Subscription subscribe = ApiManager.getInstence().getPlatformStockApiService()
                .stockShopList(reqVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer <StockShopListModel>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(t).message);
                    }

                    @Override
                    public void onNext(StockShopListModel result) {
                        listener.onRequestFinish();
                        listener.getData(result);
                    }
                });

        // Without this line the presenter keeps no reference to the running request once the
        // method returns.
        addSubscription(subscribe);
    }
}

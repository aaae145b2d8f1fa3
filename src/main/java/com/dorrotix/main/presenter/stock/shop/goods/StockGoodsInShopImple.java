/*
 * Runs the stockGoodsInShop query of the platform stock service and reports back to a
 * StockGoodsInShopListener. stockGoodsInShop signs the caller's map, marks the request as started
 * and executes the call on an IO thread. It returns the result or an error message on the Android
 * main thread, and the subscription is then registered through addSubscription.
 */
package com.dorrotix.main.presenter.stock.shop.goods;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.StockGoodsInShopModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Function: 门店下架商品信息查询 相关功能的实现类
 * Module: StockGoodsInShopImple
 */
public class StockGoodsInShopImple extends BasePresenterImpl
        implements StockGoodsInShopPresenter {

    private Context context;
    private StockGoodsInShopListener listener;

    public StockGoodsInShopImple(Context context, StockGoodsInShopListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private void sign(Map<String, Object> reqObject) {
        HttpUtils.signForObject(reqObject);
    }

    @Override
    public void stockGoodsInShop(Map<String, Object> reqObject) {
        // Signing runs on the caller's map before onRequestStart and before the call is built; the
        // same map object is then sent to the service.
        sign(reqObject);
        listener.onRequestStart();
        Subscription subscribe = ApiManager.getInstence().getPlatformStockApiService()
                .stockGoodsInShop(reqObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer <StockGoodsInShopModel>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // onRequestFinish comes before showError, as it does in onNext, so the
                        // listener leaves its loading state whichever way the call ends.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(t).message);
                    }

                    @Override
                    public void onNext(StockGoodsInShopModel result) {
                        listener.onRequestFinish();
                        listener.getData(result);
                    }
                });

        addSubscription(subscribe);
    }
}

/*
 * Sends the shop marketing request and forwards its outcome to a MarketingByShopListener.
 * Parameters are passed to HttpUtils.signForObject before the listener hears onRequestStart. The
 * platform API call is then subscribed on an IO thread and observed on the Android main thread.
 * Success and failure both call onRequestFinish first, so the caller can end its loading state
 * before getData receives the model or showError receives the message from ExceptionHandle.
 */
package com.dorrotix.main.presenter.marketing.shop;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.MarketingByShopModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 店铺营销 表现层
 */

public class MarketingByShopImple extends BasePresenterImpl implements MarketingByShopPresenter {

    private Context context;
    private MarketingByShopListener marketingByShopListener;

    public MarketingByShopImple(Context context, MarketingByShopListener marketingByShopListener) {
        this.context = context;
        this.marketingByShopListener = marketingByShopListener;
    }

    @Override
    public void marketingByShop(Map<String, Object> params) {
        //签名
        HttpUtils.signForObject(params);
        marketingByShopListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().marketingByShop(params)
                .subscribeOn(Schedulers.io())//请求在io线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中更新UI
                .subscribe(new Observer<MarketingByShopModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        marketingByShopListener.onRequestFinish();
                        // ExceptionHandle.handleException turns any Throwable into an object whose
                        // message field is the text the listener shows.
                        marketingByShopListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(MarketingByShopModel marketingByShopModel) {
                        marketingByShopListener.onRequestFinish();
                        marketingByShopListener.getData(marketingByShopModel);
                    }
                }));
    }

    /**
     * Gives static access to a presenter's listener; passing a null presenter throws a
     * NullPointerException.
     */
    public static MarketingByShopListener getMarketingByShopListener(MarketingByShopImple presenterImple) {
        return presenterImple.marketingByShopListener;
    }
}

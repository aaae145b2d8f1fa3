/*
 * Sends the provider marketing request and reports its progress to a MarketingByProviderListener.
 * The caller's parameter map goes through HttpUtils.signForObject, and then the listener is told
 * the request has started. The platform API call runs on an IO thread, and its results are
 * observed on the Android main thread. Either outcome first calls onRequestFinish, then delivers
 * the model through getData or an error message through showError.
 */
package com.dorrotix.main.presenter.marketing.provider;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.MarketingByProviderModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 供货平台营销 表现层
 */

public class MarketingByProviderImple extends BasePresenterImpl implements MarketingByProviderPresenter {

    private Context context;
    /**
     * Receives every callback of this presenter; it is not checked for null, so a null listener
     * makes marketingByProvider fail at onRequestStart.
     */
    private MarketingByProviderListener marketingByProviderListener;

    public MarketingByProviderImple(Context context, MarketingByProviderListener marketingByProviderListener) {
        this.context = context;
        this.marketingByProviderListener = marketingByProviderListener;
    }

    @Override
    public void marketingByProvider(Map<String, Object> params) {
        //签名
        HttpUtils.signForObject(params);
        marketingByProviderListener.onRequestStart();
        // The Subscription is handed to addSubscription from BasePresenterImpl rather than kept in
        // a field here.
        addSubscription(ApiManager.getInstence().getPlatformApiService().marketingByProvider(params)
                .subscribeOn(Schedulers.io())//请求在io线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中更新UI
                .subscribe(new Observer<MarketingByProviderModel>() {
                    // Left empty because onNext and onError already report the request as
                    // finished.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        marketingByProviderListener.onRequestFinish();
                        marketingByProviderListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(MarketingByProviderModel marketingByProviderModel) {
                        marketingByProviderListener.onRequestFinish();
                        marketingByProviderListener.getData(marketingByProviderModel);
                    }
                }));
    }

    public static MarketingByProviderListener getMarketingByProviderListener(MarketingByProviderImple presenterImple) {
        return presenterImple.marketingByProviderListener;
    }
}

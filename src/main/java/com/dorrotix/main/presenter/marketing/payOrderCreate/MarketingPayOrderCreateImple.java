/*
 * Creates a marketing payment order from a caller-supplied parameter map and reports the outcome
 * to a MarketingPayOrderCreateListener. The map first goes through HttpUtils.signForObject, then
 * onRequestStart is called, then the map is sent through the platform API service rather than the
 * live one. The request runs on the io scheduler and callbacks arrive on the Android main thread:
 * onRequestFinish, then getData on success or showError on failure.
 */
package com.dorrotix.main.presenter.marketing.payOrderCreate;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.MarketingPayOrderCreateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 创建营销支付订单
 */
public class MarketingPayOrderCreateImple extends BasePresenterImpl implements MarketingPayOrderCreatePresenter {
    private Context context;
    private MarketingPayOrderCreateListener marketingPayOrderCreateListener;

    public MarketingPayOrderCreateImple(Context context, MarketingPayOrderCreateListener marketingPayOrderCreateListener) {
        this.context = context;
        this.marketingPayOrderCreateListener = marketingPayOrderCreateListener;
    }

    @Override
    public void marketingPayOrderCreate(Map<String, Object> map) {
        // Called on the caller's own map before the request is built, so the request carries the
        // map in whatever state this call leaves it.
        HttpUtils.signForObject(map);
        marketingPayOrderCreateListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().marketingPayOrderCreate(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MarketingPayOrderCreateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMarketingPayOrderCreateListener(MarketingPayOrderCreateImple.this).onRequestFinish();
                        getMarketingPayOrderCreateListener(MarketingPayOrderCreateImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(MarketingPayOrderCreateModel res) {
                        getMarketingPayOrderCreateListener(MarketingPayOrderCreateImple.this).onRequestFinish();
                        getMarketingPayOrderCreateListener(MarketingPayOrderCreateImple.this).getData(res);
                    }
                })
        );
    }

    /**
     * Returns the listener stored by the constructor; the observer reads it through here on each
     * callback.
     */
    public static MarketingPayOrderCreateListener getMarketingPayOrderCreateListener(MarketingPayOrderCreateImple obj) {
        return obj.marketingPayOrderCreateListener;
    }

}

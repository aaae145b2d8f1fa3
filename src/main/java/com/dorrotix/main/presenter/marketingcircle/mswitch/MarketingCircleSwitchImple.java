/*
 * Sends a parameter map to the platform marketing service's switch endpoint and reports progress
 * and outcome to a listener. The map first goes through HttpUtils.signForObject. The listener then
 * gets onRequestStart, and the API observable is subscribed with the call on the IO scheduler and
 * callbacks on the Android main thread. On a result or on an error, the listener hears
 * onRequestFinish first, then the model or an error message. The subscription is handed to the
 * base presenter through addSubscription.
 */
package com.dorrotix.main.presenter.marketingcircle.mswitch;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketingcircle.MarketingCircleSwitchModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 营销圈开关
 */
public class MarketingCircleSwitchImple extends BasePresenterImpl implements MarketingCircleSwitchPresenter{
    private Context context;
    private MarketingCircleSwitchListener listener;

    public MarketingCircleSwitchImple(Context context, MarketingCircleSwitchListener listener){
        this.context=context;
        this.listener=listener;
    }
    /**
     * Static accessor the anonymous observer uses to reach the listener of its enclosing
     * presenter.
     */
    public static MarketingCircleSwitchListener getListener(MarketingCircleSwitchImple imple){
        return imple.listener;
    }
    @Override
    public void marketingCircleSwitch(Map<String, Object> params) {
        // Runs before the request is built, so any change it makes to the map is part of what
        // marketingCircleSwitch receives.
        HttpUtils.signForObject(params);
        listener.onRequestStart();
        // subscribeOn moves the network call off the caller's thread, and observeOn brings every
        // callback back to the main thread, so the listener may update views directly.
        addSubscription(ApiManager.getInstence()
                .getPlatformMarketingApiService()
                .marketingCircleSwitch(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MarketingCircleSwitchModel>() {
                    // Left empty because finish is reported from onNext or onError. If the source
                    // completes with no item, onRequestFinish is never called.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getListener(MarketingCircleSwitchImple.this).onRequestFinish();
                        getListener(MarketingCircleSwitchImple.this).showError(ExceptionHandle.handleException(throwable).message);
                    }

                    @Override
                    public void onNext(MarketingCircleSwitchModel marketingCircleSwitchModel) {
                        getListener(MarketingCircleSwitchImple.this).onRequestFinish();
                        getListener(MarketingCircleSwitchImple.this).getData(marketingCircleSwitchModel);
                    }
                })
        );
    }
}

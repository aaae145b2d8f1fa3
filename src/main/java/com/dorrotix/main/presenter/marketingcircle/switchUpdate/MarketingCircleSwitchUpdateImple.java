/*
 * Submits a change to the switch setting by sending a parameter map to the platform marketing
 * service, and reports the result to a listener. The map is passed through HttpUtils.signForObject
 * before anything else happens. Then onRequestStart is called and the request observable is
 * subscribed. Work runs on the IO scheduler and delivery happens on the main thread. Both outcomes
 * call onRequestFinish before the listener gets either the update model or an error message from
 * ExceptionHandle.
 */
package com.dorrotix.main.presenter.marketingcircle.switchUpdate;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketingcircle.MarketingCircleSwitchUpdateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketingCircleSwitchUpdateImple extends BasePresenterImpl implements MarketingCircleSwitchUpdatePresenter {
    private Context context;
    private MarketingCircleSwitchUpdateListener listener;

    public MarketingCircleSwitchUpdateImple(Context context, MarketingCircleSwitchUpdateListener listener){
        this.context=context;
        this.listener=listener;
    }
    public static MarketingCircleSwitchUpdateListener getListener(MarketingCircleSwitchUpdateImple imple){
        return imple.listener;
    }
    @Override
    public void marketingCircleSwitchUpdate(Map<String, Object> params) {
        // Must precede the API call so the map that is sent carries whatever signForObject adds or
        // changes.
        HttpUtils.signForObject(params);
        listener.onRequestStart();
        // The subscription is given to addSubscription on the base presenter rather than kept in a
        // field here.
        addSubscription(ApiManager.getInstence()
                .getPlatformMarketingApiService()
                .marketingCircleSwitchUpdate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MarketingCircleSwitchUpdateModel>() {
                    // Intentionally empty. Finish is signalled only in onError or onNext, so a
                    // completion without an item never ends the loading state.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Converts the throwable into a displayable message after the finish hook
                        // has run.
                        getListener(MarketingCircleSwitchUpdateImple.this).onRequestFinish();
                        getListener(MarketingCircleSwitchUpdateImple.this).showError(ExceptionHandle.handleException(throwable).message);
                    }

                    @Override
                    public void onNext(MarketingCircleSwitchUpdateModel marketingCircleSwitchUpdateModel) {
                        // The finish hook runs once per emitted model, just before getData.
                        getListener(MarketingCircleSwitchUpdateImple.this).onRequestFinish();
                        getListener(MarketingCircleSwitchUpdateImple.this).getData(marketingCircleSwitchUpdateModel);
                    }
                })
        );
    }
}

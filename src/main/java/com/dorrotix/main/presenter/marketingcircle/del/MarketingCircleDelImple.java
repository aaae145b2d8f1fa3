/*
 * Sends a marketing circle delete request built from a parameter map and reports the outcome to a
 * MarketingCircleDelListener. marketingCircleDel passes the map to HttpUtils.signForObject, tells
 * the listener the request has started, then subscribes to the platform marketing API call on the
 * io scheduler with results observed on the Android main thread. Both a result and an error first
 * call onRequestFinish, then hand over either the model or an error message.
 */
package com.dorrotix.main.presenter.marketingcircle.del;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketingcircle.MarketingCircleDelModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketingCircleDelImple extends BasePresenterImpl implements MarketingCircleDelPresenter {
    private Context context;
    private MarketingCircleDelListener listener;

    public MarketingCircleDelImple(Context context, MarketingCircleDelListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Static accessor the anonymous observer uses to reach the listener of the enclosing instance.
     */
    public static MarketingCircleDelListener getListener(MarketingCircleDelImple mImple) {
        return mImple.listener;
    }

    @Override
    public void marketingCircleDel(Map<String, Object> map) {
        // Runs before the request is built, so any change it makes to the map reaches the API
        // call.
        HttpUtils.signForObject(map);
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().marketingCircleDel(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MarketingCircleDelModel>() {
                    @Override
                    public void onNext(MarketingCircleDelModel model) {
                        getListener(MarketingCircleDelImple.this).onRequestFinish();
                        getListener(MarketingCircleDelImple.this).getData(model);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getListener(MarketingCircleDelImple.this).onRequestFinish();
                        getListener(MarketingCircleDelImple.this).showError(ExceptionHandle.handleException(e).message);
                    }
                }));
    }
}

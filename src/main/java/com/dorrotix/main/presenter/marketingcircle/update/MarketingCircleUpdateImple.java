/*
 * Sends a MarketingCircleUpdateVo to the platform marketing service's update endpoint and reports
 * the outcome to a listener. The value object goes to the API as given; nothing is signed or
 * changed here first. onRequestStart is called on the calling thread. The request is then
 * subscribed on the IO scheduler with observation on the main thread, and the subscription is
 * registered via addSubscription. On error or on each result, onRequestFinish comes first,
 * followed by showError with ExceptionHandle's message or getData with the update model.
 */
package com.dorrotix.main.presenter.marketingcircle.update;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketingcircle.MarketingCircleUpdateModel;
import com.dorrotix.main.model.marketingcircle.MarketingCircleUpdateVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketingCircleUpdateImple extends BasePresenterImpl implements MarketingCircleUpdatePresenter {
    private Context context;
    private MarketingCircleUpdateListener listener;

    public MarketingCircleUpdateImple(Context context, MarketingCircleUpdateListener listener){
        this.context=context;
        this.listener=listener;
    }
    public static MarketingCircleUpdateListener getListener(MarketingCircleUpdateImple imple){
        return imple.listener;
    }
    @Override
    public void marketingCircleUpdate(MarketingCircleUpdateVo marketingCircleUpdateVo) {
        // Start is reported before subscribing so it precedes the finish hook of either outcome.
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence()
                .getPlatformMarketingApiService()
                .marketingCircleUpdate(marketingCircleUpdateVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MarketingCircleUpdateModel>() {
                    // Kept empty. A completion without any emitted model therefore never calls
                    // onRequestFinish.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Finish first, then the error text from ExceptionHandle.handleException,
                        // matching the order used on success.
                        getListener(MarketingCircleUpdateImple.this).onRequestFinish();
                        getListener(MarketingCircleUpdateImple.this).showError(ExceptionHandle.handleException(throwable).message);
                    }

                    @Override
                    public void onNext(MarketingCircleUpdateModel marketingCircleUpdateModel) {
                        // Success path: finish, then pass the update model to the listener.
                        getListener(MarketingCircleUpdateImple.this).onRequestFinish();
                        getListener(MarketingCircleUpdateImple.this).getData(marketingCircleUpdateModel);
                    }
                })
        );
    }
}

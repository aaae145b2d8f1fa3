/*
 * Queries the switch state for one station id through the platform marketing service and hands the
 * state model to a listener. The id string is passed to the API unchanged, with no map and no
 * signing step. The listener hears onRequestStart before subscribing. The call runs on the IO
 * scheduler, and both callbacks run on the main thread. Each outcome first calls onRequestFinish,
 * then delivers the state model or an error message taken from ExceptionHandle.
 */
package com.dorrotix.main.presenter.marketingcircle.swtichstate;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketingcircle.MarketingCircleSwitchStateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketingCircleSwitchStateImple extends BasePresenterImpl implements MarketingCircleSwitchStatePresenter{
    private Context context;
    private MarketingCircleSwitchStateListener listener;

    public MarketingCircleSwitchStateImple(Context context, MarketingCircleSwitchStateListener listener){
        this.context=context;
        this.listener=listener;
    }
    public static MarketingCircleSwitchStateListener getListener(MarketingCircleSwitchStateImple imple){
        return imple.listener;
    }
    @Override
    public void marketingCircleSwitchState(String stationId) {
        // Fires on the caller's thread before the request is subscribed, ahead of any callback.
        listener.onRequestStart();
        // The IO scheduler keeps the query off the main thread, and observeOn returns results to
        // it for the listener.
        addSubscription(ApiManager.getInstence()
                .getPlatformMarketingApiService()
                .marketingCircleSwitchState(stationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MarketingCircleSwitchStateModel>(){
                    // No action: finish is handled in onNext and onError, so an empty completion
                    // sends no finish.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Error path: finish, then show the handled message.
                        getListener(MarketingCircleSwitchStateImple.this).onRequestFinish();
                        getListener(MarketingCircleSwitchStateImple.this).showError(ExceptionHandle.handleException(throwable).message);
                    }

                    @Override
                    public void onNext(MarketingCircleSwitchStateModel marketingCircleSwitchStateModel){
                        getListener(MarketingCircleSwitchStateImple.this).onRequestFinish();
                        getListener(MarketingCircleSwitchStateImple.this).getData(marketingCircleSwitchStateModel);
                    }
                })
        );
    }
}

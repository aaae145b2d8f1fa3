/*
 * Fetches the live provider config for an order number and passes the outcome to a listener. The
 * call comes from the live API service obtained through ApiManager. It runs on the io scheduler
 * and delivers on the Android main thread, so listener callbacks run on the UI thread. Every
 * outcome first ends the listener's request state and then hands over either the model or an error
 * message.
 */
package com.dorrotix.main.presenter.marketing.live.config.provider;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.live.config.LiveProviderConfigModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveProviderConfigImple extends BasePresenterImpl implements LiveProviderConfigPresenter {

    private Context context;
    private LiveProviderConfigListener listener;

    public LiveProviderConfigImple(Context context, LiveProviderConfigListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void liveProviderConfig(String orderNo) {
        // Runs on the calling thread before any network work starts; onRequestFinish in onNext or
        // onError later closes this state.
        listener.onRequestStart();
        // The subscription goes to addSubscription from BasePresenterImpl rather than being kept
        // in a field here.
        addSubscription(ApiManager.getInstence().getLiveApiService().liveProviderConfig(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveProviderConfigModel>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(LiveProviderConfigModel liveProviderConfigModel) {
                        listener.onRequestFinish();
                        listener.getData(liveProviderConfigModel);
                    }
                }));
    }

}

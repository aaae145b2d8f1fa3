/*
 * Sends a LiveUpdateVo to the live API service's update call and reports the outcome to a
 * LiveUpdateListener. onRequestStart fires on the caller's thread. The request then runs on the io
 * scheduler, and its result is delivered on the Android main thread as onRequestFinish followed by
 * getData, or onRequestFinish followed by showError. The subscription is handed to addSubscription
 * from BasePresenterImpl.
 */
package com.dorrotix.main.presenter.marketing.live.live.update;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.live.LiveUpdateModel;
import com.dorrotix.main.model.marketing.live.LiveUpdateVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 直播修改
 */
public class LiveUpdateImple extends BasePresenterImpl implements LiveUpdatePresenter {
    private Context context;
    private LiveUpdateListener listener;

    public LiveUpdateImple(Context context, LiveUpdateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void liveUpdate(LiveUpdateVo vo) {
        listener.onRequestStart();
        // Unlike the list requests, no paging arguments are passed; the whole update is carried by
        // the vo object.
        addSubscription(ApiManager.getInstence().getLiveApiService().liveUpdate(vo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveUpdateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getListener(LiveUpdateImple.this).onRequestFinish();
                        getListener(LiveUpdateImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(LiveUpdateModel res) {
                        // The update response model is passed to getData as received.
                        getListener(LiveUpdateImple.this).onRequestFinish();
                        getListener(LiveUpdateImple.this).getData(res);
                    }
                })
        );
    }

    public static LiveUpdateListener getListener (LiveUpdateImple obj) {
        return obj.listener;
    }
}

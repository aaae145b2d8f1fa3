/*
 * Adds a seat through the platform API using a caller-built parameter map. seatAdd signs the map,
 * calls onRequestStart, then subscribes on the IO scheduler and delivers results on the Android
 * main thread. Success gives the listener onRequestFinish then getData. Failure gives
 * onRequestFinish then showError with a message derived from the exception.
 */
package com.dorrotix.main.presenter.decorate.seatAdd;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.decorate.SeatAddModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SeatAddImple extends BasePresenterImpl implements SeatAddPresenter {
    private Context context;
    private SeatAddListener seatAddListener;

    public SeatAddImple(Context context, SeatAddListener seatAddListener) {
        this.context = context;
        this.seatAddListener = seatAddListener;
    }

    @Override
    public void seatAdd(Map<String, Object> map) {
        // The same map object goes to HttpUtils.signForObject and then to the service call, so any
        // change signing makes to it is part of the request; fill the map before calling seatAdd.
        HttpUtils.signForObject(map);
        // Raised only after signing, so if signForObject throws, the listener never sees
        // onRequestStart.
        seatAddListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().seatAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SeatAddModel>() {
                    // Empty, so a stream that completes with no item leaves the listener without
                    // onRequestFinish.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        seatAddListener.onRequestFinish();
                        seatAddListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(SeatAddModel seatAddModel) {
                        seatAddListener.onRequestFinish();
                        seatAddListener.getData(seatAddModel);
                    }
                }));
    }
}

/*
 * Updates a seat through the platform API using a caller-built parameter map. seatUpdate signs the
 * map, calls onRequestStart, then subscribes with the network call on the IO scheduler and
 * observation on the Android main thread. A reply goes to the listener as onRequestFinish then
 * getData; an error goes as onRequestFinish then showError with text from ExceptionHandle.
 */
package com.dorrotix.main.presenter.decorate.seatUpdate;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.decorate.SeatUpdateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SeatUpdateImple extends BasePresenterImpl implements SeatUpdatePresenter {
    private Context context;
    private SeatUpdateListener seatUpdateListener;

    public SeatUpdateImple(Context context, SeatUpdateListener seatUpdateListener) {
        this.context = context;
        this.seatUpdateListener = seatUpdateListener;
    }

    @Override
    public void seatUpdate(Map<String, Object> map) {
        // Called before the map reaches the service, so the request carries whatever state the map
        // has after signing.
        HttpUtils.signForObject(map);
        seatUpdateListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().seatUpdate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SeatUpdateModel>() {
                    // Completion is ignored; the listener's finish callback depends on an item or
                    // an error arriving.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish is raised before showError, so the listener receives both in this
                        // order.
                        seatUpdateListener.onRequestFinish();
                        seatUpdateListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(SeatUpdateModel seatUpdateModel) {
                        seatUpdateListener.onRequestFinish();
                        seatUpdateListener.getData(seatUpdateModel);
                    }
                }));
    }
}

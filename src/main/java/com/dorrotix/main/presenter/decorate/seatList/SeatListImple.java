/*
 * Fetches seat data for one seat id from the platform API and hands it to a listener. Unlike the
 * map-based seat calls, seatList passes the id straight to the service without a signing step. The
 * request runs on the IO scheduler, and callbacks arrive on the Android main thread:
 * onRequestFinish then getData on success, or onRequestFinish then showError on failure.
 */
package com.dorrotix.main.presenter.decorate.seatList;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.decorate.SeatListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SeatListImple extends BasePresenterImpl implements SeatListPresenter{
    private Context context;
    private SeatListListener seatListListener;

    public SeatListImple(Context context, SeatListListener seatListListener) {
        this.context = context;
        this.seatListListener = seatListListener;
    }

    @Override
    public void seatList(String seatId) {
        // Fired before subscribing, so a listener can start its loading state before any result
        // arrives.
        seatListListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().seatList(seatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SeatListModel>() {
                    // Left empty; if the stream completes without an item, the listener never gets
                    // onRequestFinish.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        seatListListener.onRequestFinish();
                        seatListListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(SeatListModel seatListModel) {
                        seatListListener.onRequestFinish();
                        seatListListener.getData(seatListModel);
                    }
                }));
    }
}
